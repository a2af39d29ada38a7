package subscription.cancel

/** The ids of the alerts the offer screen shows before subscribing. */
enum class SubscriptionAlertType {
    DEBT,
    FREE_TRIAL,
    SUBSCRIPTION_PERIOD,
}
