/*
 * Requests stations with Apollo's cache-and-network policy, which can emit cached data before the
 * network response arrives.
 */
package app.plunge.pricing

import app.sites.SiteListFetcher
import com.apollographql.apollo.cache.normalized.FetchPolicy

class CacheAndNetworkSource(private val remoteDataSource: SiteListFetcher) {
    fun observeEvents() = remoteDataSource.fetchStations(fetchPolicy = FetchPolicy.CacheAndNetwork)
}
