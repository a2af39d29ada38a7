/*
 * Holds display data for one linked payment method as a PaymentMethodItem; its Labels keeps only
 * the identifier and formatter and builds no text.
 */
package app.paymentmethods.ui

import app.analytics2.StringFormatter
import app.model.TicketStatus

data class UILinkPaymentMethod(
    override val id: Int,
    override val isPreferred: Boolean,
    override val isActivated: Boolean,
    val debtStatus: TicketStatus,
    private val stripePaymentMethodType: String,
    val identifier: String?,
    private val electroResources: StringFormatter
) : PaymentMethodItem {

    /**
     * Set once in the class body, so data class equals, hashCode and copy ignore it and it always
     * follows isPreferred.
     */
    override val isNotPreferred = !isPreferred

    val labels = Labels(electroResources, identifier)

    data class Labels (
        private val electroResources: StringFormatter,
        val identifier: String?
    )
}
