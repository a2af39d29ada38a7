/*
 * Maps a charging-locations query response to stations, returning null if the response has any
 * GraphQL errors.
 */
package app.stations

import app.charging6.EvteRel
import app.graphql3.ChargingLocationsQuery
import com.apollographql.apollo.api.ApolloResponse

fun ApolloResponse<ChargingLocationsQuery.ChargingLocationsData>.toStations(): List<EvteRel>? =
	if (hasErrors()) null else data?.chargingLocationsAsList?.map { it.chargingLocationMetaDataFragment.toStation() }
