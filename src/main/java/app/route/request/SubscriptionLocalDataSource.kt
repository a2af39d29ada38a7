package app.route.request

import app.discounts.Subscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The subscription offers last fetched, kept in memory; null until the first fetch stores a list.
 */
class SubscriptionLocalDataSource {
    private val subscriptions = MutableStateFlow<List<Subscription>?>(null)

    fun saveSubscriptions(subscriptions: List<Subscription>) {
        this.subscriptions.value = subscriptions
    }

    fun getSubscriptions(): List<Subscription>? = subscriptions.value

    fun observeSubscriptions(): Flow<List<Subscription>?> = subscriptions
}
