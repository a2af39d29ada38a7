/*
 * Holds one list section: header, items and no-subscriptions text.
 */
package subscription.cancel

data class SubscriptionsViewState(
    val header: String,
    val subscriptions: List<SubscriptionListItem>,
    val noSubscriptionsText: String
)
