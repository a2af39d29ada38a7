/*
 * Runs the countries query on the Apollo client held by the refresher, with the requested fetch
 * policy. Each response is mapped to a Country list, and the work runs on the io dispatcher.
 */
package app.plunge.data

import app.util.DispatcherProvider
import app.graphql3.CountriesQuery
import app.model.Country
import app.session2.WebSocketRefresher
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import result.transformFlow

class PlungePricingRemoteSource(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * The default is NetworkOnly, so the normalized cache is read only when a caller passes
     * another policy.
     */
    fun fetchPricings(fetchPolicy: FetchPolicy = FetchPolicy.NetworkOnly): Flow<List<Country>> {
        val operation = CountriesQuery()
        
        val fetch = juicyApolloClient.apolloClient.query(operation).fetchPolicy(fetchPolicy)
        return transformFlow(fetch.toFlow()) {
            mapResponse(it)
        }.flowOn(dispatcherProvider.io)
    }

    private fun mapResponse(response: ApolloResponse<CountriesQuery.Data>): List<Country> {
        // A response without data throws NullPointerException here.
        val data = response.data!!
        return toPricings(data)
    }

}
