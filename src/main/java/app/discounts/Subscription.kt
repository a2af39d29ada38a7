/*
 * Describes one subscription offer: its discount, gross fee, operator, terms, billing period and
 * trial length, plus the user's membership when there is one. The nested types hold the period
 * with its unit, the subscription status and the offer visibility. Each of the three enums keeps
 * an UNKNOWN constant beside its known values.
 */
package app.discounts

import app.money.Money
import kotlinx.datetime.Instant

data class Subscription(
    val discount: Discount,
    val grossFee: Money,
    val id: String,
    val offerId: Int,
    val membershipId: Int?,
    val offerType: OfferVisibility,
    val offerDescription: String?,
    val offerSummary: String,
    val operator: Operator,
    val status: SubscriptionStatus,
    val subscriptionPeriod: Period,
    val termsDescription: String,
    val termsAndConditionsLink: String,
    val trialLength: Int,
    val membership: Membership?,
){
    data class Period(
        val length: Int,
        val unit: PeriodUnit
    )

    enum class PeriodUnit {
        DAY,
        MONTH,
        UNKNOWN
    }

    enum class SubscriptionStatus {
        AVAILABLE,
        SUBSCRIBED,
        UNKNOWN
    }

    enum class OfferVisibility {
        PUBLIC,
        PRIVATE,
        UNKNOWN
    }

    /**
     * All three membership dates are nullable, and the Subscription's membership itself is null
     * when no membership is attached.
     */
    data class Membership(
        val pk: Int,
        val isActive: Boolean,
        val pendingCancellation: Boolean,
        val activeTo: Instant?,
        val renewalDate: Instant?,
        val freeTrialEndDate: Instant?,
    )
}
