/*
 * Streams discount summaries for one variety as Apollo responses arrive under the caller's fetch
 * policy. Each response's data becomes a list of PlungePricingEvent entries. A discount is skipped
 * when it lacks a country discount part or either date.
 */
package app.sites

import app.graphql2.DiscountVariety
import app.plunge.pricing.PlungePricingEvent
import app.graphql3.DiscountsQuery
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import result.Result
import result.transformFlow

class SiteListFetcher(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {
    fun fetchStations(
        fetchPolicy: FetchPolicy,
        includeUpcoming: Boolean = true,
        variety: DiscountVariety = DiscountVariety.COUNTRY,
    ): Flow<Result<List<PlungePricingEvent>>> = juicyApolloClient
        .apolloClient
        .query(DiscountsQuery(includeUpcoming, Optional.present(listOf(variety))))
        .fetchPolicy(fetchPolicy)
        .toFlow()
        .transformFlow { it.data!!.toSummaries() }
        .flowOn(dispatcherProvider.io)

    /**
     * return@let null drops a discount missing validFrom or validTo. A null operator list becomes
     * empty, and a null discounts list yields an empty list.
     */
    private fun DiscountsQuery.Data.toSummaries() = discounts
        ?.mapNotNull { discount ->
            discount?.onCountryDiscountType?.let { discountType ->
                PlungePricingEvent(
                    id = discount.pk,
                    rate = discount.rate,
                    countryFlags = discountType.country.alpha2,
                    operators = discountType
                        .displayOperators
                        ?.edges
                        ?.mapNotNull { it?.node?.name }
                        ?: emptyList(),
                    start = discount.validFrom ?: return@let null,
                    end = discount.validTo ?: return@let null,
                )
            }
        }
        ?: emptyList()
}
