/*
 * Converts domain payment methods into UI models, one per input and in the same order, choosing
 * the model by concrete subtype. Every model gets the same debt status and string formatter. The
 * results are copied into a fresh ArrayList and wrapped in a UIMultiplePaymentMethods that also
 * holds the formatter.
 */
package app.paymentmethods.ui

import app.analytics2.StringFormatter
import app.model.TicketStatus
import paymentmethod.CardPaymentMethod
import paymentmethod.KrakenPaymentMethod
import paymentmethod.LinkPaymentMethod
import paymentmethod.PayPalPaymentMethod
import paymentmethod.PaymentMethod
import paymentmethod.UnknownPaymentMethod
import java.util.Locale

/**
 * When no debt status is passed, RESOLVED is applied to every item.
 */
fun List<PaymentMethod>.toUiPaymentMethods(
    debtStatus: TicketStatus = TicketStatus.RESOLVED,
    electroResources: StringFormatter,
): UIMultiplePaymentMethods {
    // As an expression with no else branch, this when must cover every subtype, so a new
    // PaymentMethod subtype needs its own branch here.
    val paymentMethodList = map { paymentMethod: PaymentMethod ->
        when (paymentMethod) {
            is CardPaymentMethod -> UICardPaymentMethod(
                id = paymentMethod.id,
                isPreferred = paymentMethod.isPreferred,
                isActivated = paymentMethod.isActivated,
                debtStatus = debtStatus,
                name = paymentMethod.cardPaymentNetwork.name.lowercase(Locale.ROOT).replaceFirstChar {
                    it.uppercase(Locale.ROOT)
                },
                type = paymentMethod.cardPaymentNetwork,
                maskedNumber = "**** " + paymentMethod.cardNumber,
                expiryDate = listOf(
                    paymentMethod.cardExpiryMonth.padStart(2, '0'),
                    paymentMethod.cardExpiryYear,
                ).joinToString("/"),
                electroResources = electroResources,
            )

            is KrakenPaymentMethod -> UIKrakenPaymentMethod(
                id = paymentMethod.id,
                isPreferred = paymentMethod.isPreferred,
                isActivated = paymentMethod.isActivated,
                debtStatus = debtStatus,
                identifier = paymentMethod.identifier,
                sortCode = paymentMethod.sortCode,
                accountHolderText = paymentMethod.accountHolder,
                electroResources = electroResources,
            )

            is PayPalPaymentMethod -> UIPayPalPaymentMethod(
                id = paymentMethod.id,
                isPreferred = paymentMethod.isPreferred,
                isActivated = paymentMethod.isActivated,
                debtStatus = debtStatus,
                stripePaymentMethodType = paymentMethod.stripePaymentMethodType,
                identifier = paymentMethod.identifier,
                electroResources = electroResources,
            )

            is LinkPaymentMethod -> UILinkPaymentMethod(
                id = paymentMethod.id,
                isPreferred = paymentMethod.isPreferred,
                isActivated = paymentMethod.isActivated,
                debtStatus = debtStatus,
                stripePaymentMethodType = paymentMethod.stripePaymentMethodType,
                identifier = paymentMethod.identifier,
                electroResources = electroResources,
            )

            is UnknownPaymentMethod -> UIUnknownPaymentMethod(
                id = paymentMethod.id,
                isPreferred = paymentMethod.isPreferred,
                isActivated = paymentMethod.isActivated,
                debtStatus = debtStatus,
                provider = paymentMethod.provider,
                electroResources = electroResources,
            )
        }
    }
    return UIMultiplePaymentMethods(
        ArrayList(paymentMethodList),
        electroResources = electroResources,
    )
}
