/*
 * Maps a list of payment methods to UI state. An empty list gives a no-payment-method state built
 * from two texts. A non-empty list is converted using the current debt status. Both texts are
 * formatted once, when the mapper is constructed. The header wording depends on a country feature
 * flag read at that moment, so later flag changes do not reach an existing instance.
 */
package app.payment.flow

import app.analytics2.StringFormatter
import app.charging3.CountryFeatureFlags
import app.paymentmethods.ui.toUiPaymentMethods
import app.paymentmethods.ui.UIMultiplePaymentMethods
import app.paymentmethods.ui.UINoPaymentMethod
import app.paymentmethods.ui.UIPaymentMethodBase
import app.strings.TranslationKey
import app.user.DebtStatusRepository
import paymentmethod.PaymentMethod

class PaymentMethodsStateMapper(
    private val debtStatusRepository: DebtStatusRepository,
    private val electroResources: StringFormatter,
    private val countrySpecificFeatureFlagService: CountryFeatureFlags,
) {
    /**
     * Property initializers run in declaration order during construction. The flag check reads
     * only a constructor property, which is already set here.
     */
    private val headerText = if (isCountrySpecificFeatureEnabled()) {
        electroResources.format(TranslationKey.AddPaymentOptionsSubtitle)
    } else {
        electroResources.format(TranslationKey.AddPaymentOptionsNonUkSubtitle)
    }

    private val subheaderText = electroResources.format(TranslationKey.ProfileAddPaymentMethodOptionKey)

    private fun buildPaymentMethodsState(paymentMethods: List<PaymentMethod>): UIMultiplePaymentMethods {
        return paymentMethods.toUiPaymentMethods(
            debtStatus = debtStatusRepository.getDebtStatus(),
            electroResources = electroResources
        )
    }

    fun mapPaymentMethods(paymentMethods: List<PaymentMethod>): UIPaymentMethodBase {
        return if (paymentMethods.isEmpty()) {
            createEmptyState()
        } else {
            buildPaymentMethodsState(paymentMethods)
        }
    }

    private fun isCountrySpecificFeatureEnabled(): Boolean {
        return countrySpecificFeatureFlagService.isPaymentOptionSelectionEnabled()
    }

    private fun createEmptyState(): UIPaymentMethodBase {
        // The subheader text is passed first and the header second.
        return UINoPaymentMethod(subheaderText, headerText)
    }
}
