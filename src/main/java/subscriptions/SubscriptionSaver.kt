/*
 * Triggers a repository fetch of subscriptions and returns what it yields, possibly null.
 */
package subscriptions

import app.discounts.Subscription
import app.subscription.SubscriptionRepository

class SubscriptionSaver(private val subscriptionsRepository: SubscriptionRepository) {
    suspend fun saveSubscription(): List<Subscription>? {
        return subscriptionsRepository.fetchSubscriptions()
    }
}
