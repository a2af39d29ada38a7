/*
 * Wraps a list of payment method items for one screen state and splits it for display: the first
 * preferred item, the activated and inactive non-preferred items, and whether any item reports
 * isNotPreferred. Labels formats five translation keys once, when the object is built.
 */
package app.paymentmethods.ui

import app.analytics2.StringFormatter
import app.strings.TranslationKey

data class UIMultiplePaymentMethods(
    private val paymentMethods: ArrayList<PaymentMethodItem>,
    val cardMethodIdToBeSelected: Int? = null,
    private val electroResources: StringFormatter
) : UIPaymentMethodBase() {
    /**
     * Returns null when no item is preferred; when several are, only the first in list order.
     */
    fun findPreferredMethod() = paymentMethods.firstOrNull { it.isPreferred }
    /**
     * Each read filters again and returns a fresh ArrayList, so changing the result leaves
     * paymentMethods unchanged.
     */
    val nonPreferredActivated: ArrayList<PaymentMethodItem>
        get() = ArrayList(paymentMethods.filter { !it.isPreferred && it.isActivated })
    val nonPreferredInactive: ArrayList<PaymentMethodItem>
        get() = ArrayList(paymentMethods.filter { !it.isPreferred && !it.isActivated })
    /**
     * Tests isNotPreferred rather than isPreferred, so items that set isNotPreferred to false are
     * never counted here.
     */
    val hasNotPreferred: Boolean
        get() = paymentMethods.firstOrNull { it.isNotPreferred } != null

    val labels = Labels(electroResources)
    data class Labels(private val electroResources: StringFormatter) {
        val firstLabel = electroResources.format(TranslationKey.ViewPaymentMethodsPaymentFailedAlertLabel)
        val secondLabel = electroResources.format(TranslationKey.ViewPaymentMethodsPaymentFailedSuspendedLabel)
        val thirdLabel = electroResources.format(TranslationKey.ViewPaymentMethodsActiveListHeader)
        val fourthLabel = electroResources.format(TranslationKey.ViewPaymentMethodsAvailableListHeader)
        val fifthLabel = electroResources.format(TranslationKey.ViewPaymentMethodsPendingListHeader)
    }
}
