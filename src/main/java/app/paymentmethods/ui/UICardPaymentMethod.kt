/*
 * UI model for a card payment method. Its labels are computed once, when the item is built: the
 * translated expiry heading is joined with the date, and the network name with the masked number.
 */
package app.paymentmethods.ui

import app.analytics2.StringFormatter
import app.model.TicketStatus
import app.strings.TranslationKey
import paymentmethod.CardPaymentNetwork

data class UICardPaymentMethod(
    override val id: Int,
    override val isPreferred: Boolean,
    override val isActivated: Boolean,
    val debtStatus: TicketStatus,
    val name: String,
    val type: CardPaymentNetwork,
    val maskedNumber: String,
    val expiryDate: String,
    val electroResources: StringFormatter,
) : PaymentMethodItem {
    /**
     * The preferred card cannot be deleted; any other card can.
     */
    override val isDeletable = !isPreferred
    val labels = Labels(electroResources, name, maskedNumber, expiryDate)
    data class Labels(
        private val electroResources: StringFormatter,
        private val name: String,
        private val maskedNumber: String,
        private val expiryDate: String,
    ) {
        val expiryText = electroResources.format(TranslationKey.ExpiryDate) + " " + expiryDate
        val cardText = name + " " + maskedNumber
    }
}
