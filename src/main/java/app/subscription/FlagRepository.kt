/*
 * Answers whether a route id is shared by asking the remote data source.
 */
package app.subscription

import app.route.request.RouteSharedDataSource

class FlagRepository(
    private val remoteDataSource: RouteSharedDataSource
) {

    suspend fun fetchFlag(id: Int): Boolean {
        // A null answer from the data source counts as not shared.
        return remoteDataSource.isRouteShared(id) ?: false
    }

}
