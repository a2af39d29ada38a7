package checkout

import app.charging.graphql.PaymentFragment
import kotlin.math.abs
import app.money.Money
import app.payment.ChargingPayment
import app.payment.CreditPayment
import app.payment.PaymentInfo
import app.payment.SubscriptionPayment

/**
 * Unlike toSummary, grossAmount keeps its sign here. paymentInfo is always null for credit
 * payments.
 */
fun PaymentFragment.toItem(): CreditPayment {
    val gqlData = this.paymentSource.onCreditPaymentType!!
    return CreditPayment(
        id = this.pk,
        totalAmount = Money.MinorUnits(this.grossAmount, this.currency.isoCode, this.currency.decimalPlaces, this.currency.subunits),
        topupOn = gqlData.createdAt,
        paymentInfo = null
    )
}

/**
 * The amount uses abs, so it is always shown positive. A missing address or operator logo becomes
 * an empty string.
 */
fun PaymentFragment.toSummary(): ChargingPayment {
    val gqlData = this.paymentSource.receiptPaymentType!!
    return ChargingPayment(
        id = this.pk,
        totalAmount = Money.MinorUnits(abs(this.grossAmount), this.currency.isoCode, this.currency.decimalPlaces, this.currency.subunits),
        periodStart = gqlData.periodStart,
        periodEnd = gqlData.periodEnd,
        energyConsumed = gqlData.kwhUsed,
        streetAddress = gqlData.location.address ?: "",
        paymentInfo = this.paymentRecord?.toStatus(),
        includesDiscount = gqlData.includesDiscount,
        operatorLogo = gqlData.operator.logoUrl ?: "",
        latLngModel = gqlData.location.latLng.toLatLngModel()
    )
}

/**
 * Amount and currency come from the subscription offer, not the payment's own currency. prorated
 * is true only for the last period.
 */
fun PaymentFragment.toDetail() : SubscriptionPayment {
    val gqlData = this.paymentSource.onSubscriptionPeriodPaymentType!!
    return SubscriptionPayment(
        id = this.pk,
        totalAmount = Money.MajorUnits(gqlData.subscriptionOffer.amount, gqlData.subscriptionOffer.isoCode),
        startAt = gqlData.startAt,
        endAt = gqlData.endAt,
        prorated = gqlData.isLastPeriod,
        operatorLogo = gqlData.subscriptionOffer.product.logoUrl ?: "",
        planTitle = gqlData.subscriptionOffer.product.name,
        planDescription = gqlData.subscriptionOffer.subscriptionSummary,
        paymentInfo = this.paymentRecord?.toStatus()
    )
}

/**
 * Status strings match exactly and are case-sensitive. Any other value, including lower case, maps
 * to UNKNOWN.
 */
private fun PaymentFragment.PaymentRecord.toStatus() : PaymentInfo {
    return PaymentInfo(
        id = this.pk,
        status = when (this.status) {
            "FINALISED" -> PaymentInfo.Status.FINALISED
            "CANCELLED" -> PaymentInfo.Status.CANCELLED
            "PENDING" -> PaymentInfo.Status.PENDING
            else -> PaymentInfo.Status.UNKNOWN
        }
    )
}
