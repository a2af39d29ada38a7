package app.welvivia

/**
 * The details a receipt screen shows: a charging session's or a subscription period's.
 */
sealed interface SubscriptionHistoryDetailsState
