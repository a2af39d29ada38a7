package subscription.cancel

import app.discounts.Subscription

/**
 * One row of the subscriptions list, built by SubscriptionListMapper: the operator, the offer's
 * summary and its price or renewal line.
 */
data class SubscriptionListItem(
    val subtitle: String,
    val id: String,
    val detail: String?,
    val title: String,
    val imageUrl: String?,
    val isPendingCancellation: Boolean,
    val status: Subscription.SubscriptionStatus,
)
