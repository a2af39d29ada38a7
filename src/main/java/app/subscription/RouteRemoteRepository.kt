/*
 * Exposes the customer request fetch for an id as a flow of Result-wrapped strings.
 */
package app.subscription

import app.route.request.CustomerRequestDataSource
import kotlinx.coroutines.flow.Flow
import result.Result

class RouteRemoteRepository(
    private val remoteDataSource: CustomerRequestDataSource
) {

    /**
     * Delegates straight to fetchCustomerRequest, with no caching, mapping or error handling added
     * here.
     */
    fun fetchRoute(id: Int): Flow<Result<String>> {
        return remoteDataSource.fetchCustomerRequest(id)
    }

}
