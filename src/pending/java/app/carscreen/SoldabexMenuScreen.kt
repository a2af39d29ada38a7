package app.carscreen

import Gc.Icons
import Lc.BaseScreen
import androidx.car.app.CarContext
import androidx.car.app.model.A
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.MessageTemplate
import app.analytics2.StringFormatter
import app.strings.TranslationKey
import app.soldabex.consent.AnalyticsConsentRepository
import Xd.PrivacyState
import zd.ActionBuilder

class SoldabexMenuScreen(carContext: CarContext) : BaseScreen(carContext) {

    private val strings: StringFormatter = a().f(StringFormatter::class, null, null)
    private val consentManager: AnalyticsConsentRepository = a().f(AnalyticsConsentRepository::class, null, null)

    override fun o(): A {
        // The body embeds the accept button's label, taken from the same key as the second
        // action's title.
        val body = strings.format(
            TranslationKey.RalraRiaBody,
            strings.format(TranslationKey.RalraRiaAcceptButton)
        )

        return MessageTemplate.a_2(body)
            .c(
                Header.a_2()
                    .e(strings.format(TranslationKey.RalraRiaTitle))
                    .b()
            )
            .d(
                ActionBuilder.createCarIcon(
                    g(),
                    Icons.consentIcon
                )
            )
            .a(
                Action.a_2()
                    .f(strings.format(TranslationKey.NotNow))
                    .e {
                        // "Not now" writes no consent value; it only calls u().d.
                        onPrimaryActionClicked();
                    }
                    .a()
            )
            .a(
                Action.a_2()
                    .f(
                        strings.format(TranslationKey.RalraRiaAcceptButton)
                    )
                    .e {
                        // Only this action records consent.
                        onSecondaryActionClicked();
                    }
                    .a()
            )
            .b()
    }

    private fun onPrimaryActionClicked() {
        u().d("SOLDABEX_MENU")
    }

    private fun onSecondaryActionClicked() {
        // Consent is stored before u().d runs, with the same tag the other button uses.
        consentManager.setConsent(PrivacyState.OPTED_IN)
        u().d("SOLDABEX_MENU")
    }
}
