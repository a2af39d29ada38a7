/*
 * Maps a failed payment item to a FailedPayment row for display, with separate layouts for
 * charging and subscription payments. Both branches use the start date as medium-style status text
 * and yield null when the item has no payment info or payment id. Any other item type also yields
 * null.
 */
package domain.profile

import app.analytics2.StringFormatter
import app.debt.failedpayments.FailedPayment
import app.payment.ChargingPayment
import app.payment.FailedPaymentItem
import app.payment.SubscriptionPayment
import app.presentation.format.MediumDateFormatter
import app.presentation.format.ShortTimeFormatter
import app.strings.TranslationKey
import app.common.extensions.roundToDecimals

class UnsettledPaymentMapper(
    private val formatDateAsMediumStyleDateUseCase: MediumDateFormatter,
    private val formatDateAsTimeUseCase: ShortTimeFormatter,
    private val electroResources: StringFormatter,
) {
    fun toUnsettledPaymentUi(unsettledPayment: FailedPaymentItem): FailedPayment? {
        return when (unsettledPayment) {
            is ChargingPayment -> {
                // For a charging payment, the headline is the address. The subheadline is the
                // start time and the formatted kWh figure joined by " / ", with kWh passed through
                // roundToDecimals(2) before being turned into text.
                unsettledPayment.paymentInfo?.paymentId?.let { paymentId ->
                    FailedPayment(
                        paymentId = paymentId.toInt(),
                        statusText = formatDateAsMediumStyleDateUseCase.format(unsettledPayment.startDate),
                        logoUrl = unsettledPayment.logoUrl,
                        headline = unsettledPayment.address,
                        subHeadline = listOf(
                            formatDateAsTimeUseCase.format(unsettledPayment.startDate),
                            electroResources.format(
                                TranslationKey.FormattedKwh,
                                unsettledPayment.kwhUsed.toDouble().roundToDecimals(2).toString()
                            )
                        ).joinToString(" / "),
                        price = unsettledPayment.money,
                    )
                }
            }

            is SubscriptionPayment -> {
                // A subscription payment uses a fixed translated headline and takes the payment's
                // own subscription summary as the subheadline.
                unsettledPayment.paymentInfo?.paymentId?.let { paymentId ->
                    FailedPayment(
                        paymentId = paymentId.toInt(),
                        statusText = formatDateAsMediumStyleDateUseCase.format(unsettledPayment.startDate),
                        logoUrl = unsettledPayment.logoUrl,
                        headline = electroResources.format(TranslationKey.WelviViaChargingSubscription),
                        subHeadline = unsettledPayment.subscriptionSummary,
                        price = unsettledPayment.money,
                    )
                }
            }

            else -> null
        }
    }
}
