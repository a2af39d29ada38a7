/*
 * Queries discount offers on the IO dispatcher, always from the network. Each non-null offer is
 * mapped to a DiscountOffer, and the mapped list is returned through getOrNull.
 */
package app.sites

import app.charging6.TariffType
import app.discount.DiscountOffer
import app.graphql2.DiscountVariety
import app.graphql3.OffersQuery
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.withContext
import result.awaitTransformed

class SiteFetcher(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {
    suspend fun fetchSites(
        includeUpcoming: Boolean = true,
        variety: DiscountVariety? = null,
    ) = withContext(dispatcherProvider.io) {
        juicyApolloClient
            .apolloClient
            .query(OffersQuery(includeUpcoming, Optional.presentIfNotNull(variety?.let { listOf(it) })))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .awaitTransformed { it.mapSites() }
            .getOrNull()
    }

    /**
     * The campaign type is null when the offer has no country discount part.
     */
    private fun buildPrice(offer: OffersQuery.Offer) = TariffType.fromVariety(
        offer.variety,
        offer.onCountryDiscountType?.campaignType,
    )

    /**
     * Missing data or offers yield an empty list, and null entries are dropped. Country and
     * operator names stay null when the country discount part is absent.
     */
    fun ApolloResponse<OffersQuery.OffersData>.mapSites() = data?.offers?.mapNotNull { offer ->
        if (offer != null) {
            DiscountOffer(
                countryCode = offer.onCountryDiscountType?.country?.alpha2,
                operatorNames = offer.onCountryDiscountType
                    ?.displayOperators
                    ?.edges
                    ?.mapNotNull { it?.node?.name },
                variety = buildPrice(offer),
                validFrom = offer.validFrom,
                validTo = offer.validTo,
                id = offer.pk,
                name = offer.name,
                rate = offer.rate,
            )
        } else {
            null
        }
    } ?: emptyList()
}
