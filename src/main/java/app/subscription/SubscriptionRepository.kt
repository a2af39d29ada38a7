/*
 * Keeps subscriptions in a local store and refreshes that store from a remote source.
 * fetchSubscriptions pulls the remote list and writes it locally before returning it, so later
 * getSubscriptions calls and observeSubscriptions collectors see it; saveSubscriptions writes to
 * the local store directly.
 */
package app.subscription

import app.route.request.RoutesDataSource
import app.route.request.SubscriptionLocalDataSource
import app.discounts.Subscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class SubscriptionRepository(
    private val remoteDataSource: RoutesDataSource,
    private val localDataSource: SubscriptionLocalDataSource
) {

    suspend fun fetchSubscriptions(): List<Subscription>? {
        // A null remote result skips the save, so the locally stored list stays as it was and null
        // is returned.
        return remoteDataSource.fetchRoutes()?.also {
            localDataSource.saveSubscriptions(it)
        }
    }

    fun saveSubscriptions(subscriptions: List<Subscription>) {
        localDataSource.saveSubscriptions(subscriptions)
    }

    fun getSubscriptions(): List<Subscription>? {
        return localDataSource.getSubscriptions()
    }

    fun observeSubscriptions(): Flow<List<Subscription>?> {
        // distinctUntilChanged drops an emission equal to the previous one, so saving an equal
        // list again does not notify collectors twice.
        return localDataSource.observeSubscriptions().distinctUntilChanged()
    }

}
