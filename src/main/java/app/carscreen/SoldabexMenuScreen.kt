/*
 * Shows a car-screen message that asks the user to accept analytics and offers two actions. The
 * NotNow action only pops the navigator back to "SOLDABEX_MENU". The accept action first stores
 * PrivacyState.OPTED_IN through the consent repository, then pops to the same route.
 */
package app.carscreen

import app.resources.Icons
import carscreen.BaseScreen
import androidx.car.app.CarContext
import androidx.car.app.model.Template
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.MessageTemplate
import app.analytics2.StringFormatter
import app.strings.TranslationKey
import app.soldabex.consent.AnalyticsConsentRepository
import app.privacy.PrivacyState
import app.carui.ActionBuilder

class SoldabexMenuScreen(carContext: CarContext) : BaseScreen(carContext) {

    /**
     * Both dependencies are resolved from Koin when the screen is constructed, so construction
     * throws if either one is not registered.
     */
    private val strings: StringFormatter = getKoin().get()
    private val consentManager: AnalyticsConsentRepository = getKoin().get()

    override fun onGetTemplate(): Template {
        // The accept button's own label is the format argument of the body, so the body can name
        // the button with the same text that is shown.
        val body = strings.format(
            TranslationKey.RalraRiaBody,
            strings.format(TranslationKey.RalraRiaAcceptButton)
        )

        return MessageTemplate.Builder(body)
            .setHeader(
                Header.Builder()
                    .setTitle(strings.format(TranslationKey.RalraRiaTitle))
                    .build()
            )
            .setIcon(
                ActionBuilder.createCarIcon(
                    carContext,
                    Icons.consentIcon
                )
            )
            .addAction(
                Action.Builder()
                    .setTitle(strings.format(TranslationKey.NotNow))
                    .setOnClickListener {
                        onPrimaryActionClicked();
                    }
                    .build()
            )
            .addAction(
                Action.Builder()
                    .setTitle(
                        strings.format(TranslationKey.RalraRiaAcceptButton)
                    )
                    .setOnClickListener {
                        onSecondaryActionClicked();
                    }
                    .build()
            )
            .build()
    }

    private fun onPrimaryActionClicked() {
        navigator.popTo("SOLDABEX_MENU")
    }

    private fun onSecondaryActionClicked() {
        // Consent is written before popping, so it is stored even though the screen leaves
        // straight after.
        consentManager.setConsent(PrivacyState.OPTED_IN)
        navigator.popTo("SOLDABEX_MENU")
    }
}
