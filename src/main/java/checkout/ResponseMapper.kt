/*
 * Converts a PaymentFragment from the payments list into a row model, with one function per
 * payment-source type. Each function unwraps its type-specific fragment with !!, so the caller
 * must choose it by __typename first. toStatus is shared for the optional payment record.
 */
package checkout

import app.charging.graphql.PaymentFragment
import app.data.latlng.toLatLngModel
import kotlin.math.abs
import app.money.Money
import app.payment.ChargingPayment
import app.payment.CreditPayment
import app.payment.PaymentInfo
import app.payment.SubscriptionPayment

/**
 * The gross amount keeps its sign here, unlike toSummary, and paymentInfo is always null.
 */
fun PaymentFragment.toItem(): CreditPayment {
    val gqlData = this.paymentSource.onCreditPaymentType!!
    return CreditPayment(
        id = this.pk,
        money = Money.MinorUnit(this.grossAmount, this.currency.isoCode, this.currency.minorUnitConversion, this.currency.decimalDigits),
        startDate = gqlData.createdAt,
        paymentInfo = null
    )
}

/**
 * The amount is made absolute, so -900 and 900 both give 900 minor units. A missing address or
 * dark logo becomes an empty string.
 */
fun PaymentFragment.toSummary(): ChargingPayment {
    val gqlData = this.paymentSource.receiptPaymentTypeFragment!!
    return ChargingPayment(
        id = this.pk,
        money = Money.MinorUnit(abs(this.grossAmount), this.currency.isoCode, this.currency.minorUnitConversion, this.currency.decimalDigits),
        startDate = gqlData.periodStart,
        endDate = gqlData.periodEnd,
        kwhUsed = gqlData.kwhUsed,
        address = gqlData.location.address ?: "",
        paymentInfo = this.paymentRecord?.toStatus(),
        includesDiscount = gqlData.includesDiscount,
        logoUrl = gqlData.operator.logoDark ?: "",
        latLng = gqlData.location.coordinates.toLatLngModel()
    )
}

/**
 * The amount uses the offer's own currencyCode rather than the payment's currency.
 */
fun PaymentFragment.toDetail() : SubscriptionPayment {
    val gqlData = this.paymentSource.onSubscriptionPeriodPaymentType!!
    return SubscriptionPayment(
        id = this.pk,
        money = Money.MajorUnit(gqlData.subscriptionOffer.grossFee, gqlData.subscriptionOffer.currencyCode),
        startDate = gqlData.startAt,
        endDate = gqlData.endAt,
        isLastPeriod = gqlData.isLastPeriod,
        logoUrl = gqlData.subscriptionOffer.operator.logoDark ?: "",
        operatorName = gqlData.subscriptionOffer.operator.name,
        subscriptionSummary = gqlData.subscriptionOffer.shortOfferSummary,
        paymentInfo = this.paymentRecord?.toStatus()
    )
}

/**
 * Only exact, case-sensitive matches are recognised, so "finalised" or any unlisted status maps to
 * UNKNOWN.
 */
private fun PaymentFragment.PaymentRecord.toStatus() : PaymentInfo {
    return PaymentInfo(
        paymentId = this.pk,
        status = when (this.status) {
            "FINALISED" -> PaymentInfo.PaymentStatus.FINALISED
            "CANCELLED" -> PaymentInfo.PaymentStatus.CANCELLED
            "PENDING" -> PaymentInfo.PaymentStatus.PENDING
            else -> PaymentInfo.PaymentStatus.UNKNOWN
        }
    )
}
