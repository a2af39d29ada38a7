/*
 * Holds display data for one payment method described only by an optional provider name. Its
 * Labels formats translated text again on every property read instead of storing it.
 */
package app.paymentmethods.ui

import app.analytics2.StringFormatter
import app.model.TicketStatus
import app.strings.TranslationKey

data class UIUnknownPaymentMethod(
    override val id: Int,
    override val isPreferred: Boolean,
    override val isActivated: Boolean,
    val debtStatus: TicketStatus,
    val provider: String?,
    private val electroResources: StringFormatter
) : PaymentMethodItem {

    /**
     * Always false even when isPreferred is false, so UIMultiplePaymentMethods.hasNotPreferred
     * never counts this item, while its non-preferred lists, which test isPreferred, still include
     * it.
     */
    override val isNotPreferred = false

    val labels = Labels(provider, electroResources)

    data class Labels(
        val provider: String?,
        private val electroResources: StringFormatter
    ) {
        // A null provider is inserted as the text null, giving the title followed by " null".
        val providerLabel: String
            get() = electroResources.format(TranslationKey.ViewPaymentMethodsProviderTitle) + " $provider"
        val activationLabel: String
            get() = electroResources.format(TranslationKey.ViewPaymentMethodsUnknownMethodTitle)
    }
}
