/*
 * Turns Apollo responses for the shortlist, favourites and recent-locations queries into lists of
 * EvteRel, and folds a shortlist response into a DorbeTixResult. The list builders drop null
 * entries and return an empty list when the field that holds them is null, so they never return
 * null. FavouriteChargerRepository.fetchChargersOnce reaches toResult through toFavouriteResponse.
 */
package app.evterel

import app.api.mapApiErrors
import app.charging6.EvteRel
import app.graphql3.ChargingLocationsShortlistQuery
import app.graphql3.FavouritesQuery
import app.graphql3.RecentLocationsShortlistQuery
import app.stations.toStation
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloNetworkException

fun toResult(response: ApolloResponse<*>): DorbeTixResult = toFailure(response)

fun chargersFrom(data: ChargingLocationsShortlistQuery.Data): List<EvteRel> {
    val list = data.chargingLocationShortlist?.filterNotNull()?.map { it.chargingLocationMetaDataFragment.toStation() } ?: emptyList()
    return list
}

fun locationsFrom(data: FavouritesQuery.FavouritesQueryData): List<EvteRel> {
    val list = data.userFavourites?.edges?.mapNotNull { it?.node?.chargingLocationMetaDataFragment?.toStation() } ?: emptyList()
    return list
}

fun summariesFrom(data: RecentLocationsShortlistQuery.Data): List<EvteRel> {
    val list = data.recentLocationShortlist?.edges?.mapNotNull { it.node?.location?.chargingLocationMetaDataFragment?.toStation() } ?: emptyList()
    return list
}

/**
 * Checks in order. A network exception gives NetworkError. Otherwise any GraphQL errors go to
 * mapApiErrors. Only when neither is present is the data read as a shortlist, and null data then
 * gives Success with an empty list.
 */
private fun toFailure(response: ApolloResponse<*>): DorbeTixResult {
    val cause = response.exception
    return if (cause is ApolloNetworkException) {
        DorbeTixResult.NetworkError
    } else {
        val errors = response.errors
        if (errors != null) {
            // Error codes get no specific mapping here
            errors.mapApiErrors { null }
        } else {
            with(
                response.data as ChargingLocationsShortlistQuery.Data?,
            ) {
                val list = this?.chargingLocationShortlist?.filterNotNull()?.map { it.chargingLocationMetaDataFragment.toStation() } ?: emptyList()
                DorbeTixResult.Success(list)
            }
        }
    }
}
