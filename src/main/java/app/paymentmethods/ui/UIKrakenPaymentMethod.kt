/*
 * UI model for a Kraken account that is never deletable. Its label puts the translated
 * account-number title before the identifier.
 */
package app.paymentmethods.ui

import app.analytics2.StringFormatter
import app.model.TicketStatus
import app.strings.TranslationKey

data class UIKrakenPaymentMethod(
    override val id: Int,
    override val isPreferred: Boolean,
    override val isActivated: Boolean,
    val debtStatus: TicketStatus,
    val identifier: String?,
    val sortCode: String?,
    val accountHolderText: String?,
    val electroResources: StringFormatter,
) : PaymentMethodItem {
    override val isDeletable = false
    val labels = Labels(identifier, electroResources)
    data class Labels(private val identifier: String?, private val electroResources: StringFormatter) {
        // A getter, so the label is formatted again on each read; a null identifier shows as the
        // text "null".
        val identifierLabel
            get() = electroResources.format(TranslationKey.ViewPaymentMethodsDirectDebitAccountNumberTitle) + " " + identifier
    }
}
