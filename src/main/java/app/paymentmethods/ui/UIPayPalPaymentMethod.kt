/*
 * Holds display data for one PayPal payment method, shaped like UILinkPaymentMethod but internal
 * to its module.
 */
package app.paymentmethods.ui

import app.analytics2.StringFormatter
import app.model.TicketStatus

internal data class UIPayPalPaymentMethod(
    override val id: Int,
    override val isPreferred: Boolean,
    override val isActivated: Boolean,
    val debtStatus: TicketStatus,
    private val stripePaymentMethodType: String,
    val identifier: String?,
    private val electroResources: StringFormatter
) : PaymentMethodItem {

    /**
     * Like labels below, it is declared in the body, so equality and copy compare only the
     * constructor parameters.
     */
    override val isNotPreferred = !isPreferred

    val labels = Labels(electroResources, identifier)

    data class Labels (
        private val electroResources: StringFormatter,
        val identifier: String?
    )
}
