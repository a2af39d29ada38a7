package app.account.ui

import app.model.TicketStatus
import app.models.CommonButtonViewState

/**
 * The dashboard's card for an unresolved debt: its texts, the debt status and the two buttons.
 */
data class DebtCardState(
    val title: String,
    val message: String,
    val status: TicketStatus,
    val canResolveOnline: Boolean,
    val checkFailedPaymentsButton: CommonButtonViewState,
    val reviewPaymentMethodsButton: CommonButtonViewState,
) {
    /** The card's text, by the name the card reads. */
    val text: String get() = message
}
