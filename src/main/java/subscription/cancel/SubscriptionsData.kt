package subscription.cancel

/** The subscriptions list: its subtitle, then the active and the available sections. */
data class SubscriptionsData(
    val subtitle: String,
    val activeSubscriptions: SubscriptionsViewState,
    val availableSubscriptions: SubscriptionsViewState,
)
