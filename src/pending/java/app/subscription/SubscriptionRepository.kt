package app.subscription

import app.route.request.RoutesDataSource
import app.route.request.SubscriptionLocalDataSource
import jq.i_2
import kotlinx.coroutines.flow.Flow

class SubscriptionRepository(
    private val remoteDataSource: RoutesDataSource,
    private val localDataSource: SubscriptionLocalDataSource
) {

    suspend fun fetchSubscriptions(): List<SubscriptionItm>? {
        // A null remote result is returned as is and leaves local storage untouched. Only non-null
        // lists are saved.
        return remoteDataSource.fetchRoutes()?.also {
            localDataSource.saveSubscriptions(it)
        }
    }

    fun saveSubscriptions(subscriptions: List<SubscriptionItm>) {
        localDataSource.saveSubscriptions(subscriptions)
    }

    /**
     * Reads local storage only and never triggers a remote fetch.
     */
    fun getSubscriptions(): List<SubscriptionItm>? {
        return localDataSource.getSubscriptions()
    }

    fun observeSubscriptions(): Flow<List<SubscriptionItm>?> {
        return i_2.r(localDataSource.observeSubscriptions())
    }

}
