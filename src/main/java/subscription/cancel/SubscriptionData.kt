package subscription.cancel

import app.discounts.Subscription

/**
 * One stored subscription offer as the offer and subscription screens show it, built by
 * SubscriptionDetailsMapper; recurringText holds the offer's number, which subscribing sends.
 */
data class SubscriptionData(
    val paymentDateText: String,
    val descriptionText: String,
    val remainingUnitsText: String?,
    val termsAndConditionsUrl: String,
    val id: String,
    val recurringText: Int,
    val endDate: String,
    val membershipId: Int?,
    val name: String,
    val title: String,
    val isCancelled: Boolean,
    val status: Subscription.SubscriptionStatus,
    val period: Subscription.Period,
    val price: String,
    val duration: String,
    val contractMessage: String,
    val termsAndConditions: String,
    val activeTo: String,
    val remainingUnits: Int,
)
