/*
 * Builds payment-history list rows from a mixed list of payment items, choosing the row type by
 * runtime class. Charging and subscription payments become receipt rows, credit payments become
 * credit rows, and any other item is dropped. PaymentsListMapper calls it once per date section.
 */
package app.charging5

import app.analytics2.StringFormatter
import app.welvivia.WelviViaCreditViewState
import app.welvivia.WelviViaItem
import app.welvivia.ReceiptStatus
import app.welvivia.WelviViaReceiptViewState as ReceiptViewState
import app.common.extensions.formatDecimal
import app.payment.ChargingPayment
import app.payment.CreditPayment
import app.payment.FailedPaymentItem
import app.payment.PaymentInfo
import app.payment.SubscriptionPayment
import app.presentation.format.ShortTimeFormatter
import app.strings.TranslationKey

class WelviViaMapper(
    private val formatDateAsTimeUseCase: ShortTimeFormatter,
    private val electroResources: StringFormatter
) {

    fun mapTransactions(
        welviViaTransactions: List<FailedPaymentItem>
    ): List<WelviViaItem> {
        // mapNotNull discards items that match none of the three types, so the result can be
        // shorter than the input while keeping the input order.
        return welviViaTransactions.mapNotNull { payment ->
            when (payment) {
                is ChargingPayment -> {
                    // The label joins the start time and the kWh text with " / ", with kWh passed
                    // through formatDecimal at two decimals. The operator name slot is filled from
                    // payment.address. A missing paymentInfo maps to UNKNOWN status, and the
                    // status text is always the pending key whatever the status is.
                    ReceiptViewState(
                        paymentId = payment.id,
                        dateTimeKwhLabel = listOf(
                            formatDateAsTimeUseCase.format(payment.startDate),
                            electroResources.format(
                                TranslationKey.FormattedKwh,
                                "${formatDecimal(payment.kwhUsed.toDouble(), 2)}"
                            )
                        ).joinToString(separator = " / "),
                        money = payment.money,
                        evseOperatorLogoUrl = payment.logoUrl,
                        evseOperatorName = payment.address,
                        hasDiscount = payment.includesDiscount,
                        receiptStatusViewState = ReceiptStatus.fromInvoiceStatus(
                            status = payment.paymentInfo?.status ?: PaymentInfo.PaymentStatus.UNKNOWN
                        ),
                        receiptStatusText = electroResources.format(TranslationKey.ReceiptStatusPendingKey)
                    )
                }

                is CreditPayment -> {
                    // Credit rows carry no date, logo or status. Their text and title are fixed
                    // translations, so only id and money differ between rows.
                    WelviViaCreditViewState(
                        paymentId = payment.id,
                        receiptText = electroResources.format(
                            TranslationKey.WelviViaReferralInfoText
                        ),
                        receiptOperatorName = electroResources.format(
                            TranslationKey.WelviViaReferralInfoTitle
                        ),
                        money = payment.money
                    )
                }

                is SubscriptionPayment -> {
                    // Subscription rows show a fixed label instead of time and kWh, and
                    // hasDiscount is always false. Unlike charging rows, they take operatorName
                    // rather than the address.
                    ReceiptViewState(
                        paymentId = payment.id,
                        dateTimeKwhLabel =
                        electroResources.format(TranslationKey.WelviViaChargingSubscription),
                        money = payment.money,
                        evseOperatorLogoUrl = payment.logoUrl,
                        evseOperatorName = payment.operatorName,
                        hasDiscount = false,
                        receiptStatusViewState = ReceiptStatus.fromInvoiceStatus(
                            status = payment.paymentInfo?.status ?: PaymentInfo.PaymentStatus.UNKNOWN
                        ),
                        receiptStatusText = electroResources.format(TranslationKey.ReceiptStatusPendingKey)
                    )
                }

                else -> null
            }
        }
    }
}
