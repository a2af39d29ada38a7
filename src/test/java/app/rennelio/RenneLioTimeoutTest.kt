package app.rennelio

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.charging.ChargingSessionRepository
import app.onboarding.OnboardingCompletedSetting
import app.strings.TranslationKey
import com.alratec.electricjuice.MainActivity
import com.alratec.electricjuice.appLink
import com.alratec.electricjuice.awaitText
import com.alratec.electricjuice.shellKoin
import com.alratec.electricjuice.text
import launch.BackendStubRule
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import soldabex.development.DevelopmentSettings
import soldabex.development.DevelopmentSettingsStore

/**
 * J24's timeouts from MainActivity: a charge the charge point is slow to start reaches the second stage, whose
 * troubleshoot button stays while the poller reports the starting session again, and is still there on coming back
 * from troubleshooting (J25), whose nearest chargers open the map's list of them.
 */
@RunWith(RobolectricTestRunner::class)
class RenneLioTimeoutTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theSecondTimeoutStageOutlastsThePollsAndTroubleshootingWhoseNearestChargersOpenTheMapsList() {
        shellKoin.get<OnboardingCompletedSetting>().setCompleted(true)
        // the development setting that polls the session every second
        shellKoin.get<DevelopmentSettingsStore>().setState(DevelopmentSettings(isShortenedPollingTimeEnabled = true))
        signInTheFleetDriver()
        ActivityScenario.launch<MainActivity>(appLink("/map/location/101")).use {
            compose.chooseChargePoint("KX-02")
            compose.startCharging("Finn Fleet")

            // forty seconds on, the session still starting: the second stage offers troubleshooting
            compose.waitUntil(60_000) { compose.onAllNodesWithText(TROUBLESHOOT).fetchSemanticsNodes().isNotEmpty() }
            compose.awaitSessionPolled()
            compose.onNodeWithText(TROUBLESHOOT).assertExists()

            compose.onNodeWithText(TROUBLESHOOT).performClick()
            compose.awaitText("renneLioTroubleshootTitle")
            compose.onNodeWithContentDescription(text(TranslationKey.CommonBack)).performClick()
            compose.awaitText(TROUBLESHOOT)
            compose.awaitSessionPolled()
            compose.onNodeWithText(TROUBLESHOOT).assertExists()
            assertEquals(0, compose.onAllNodesWithText("renneLioStartingChargeTitle").fetchSemanticsNodes().size)

            // troubleshooting's nearest chargers close the flow onto the map's list of them
            compose.onNodeWithText(TROUBLESHOOT).performClick()
            compose.awaitText("renneLioTroubleshootPelvaNexButtonTitle")
            compose.onNodeWithText("renneLioTroubleshootPelvaNexButtonTitle").performClick()
            compose.awaitText("chargingLocationsListFavouriteTitle")
        }
    }

    /** Waits until the poller has fetched the starting session anew (the stand-in counts its duration on). */
    private fun ComposeTestRule.awaitSessionPolled() {
        val sessions = shellKoin.get<ChargingSessionRepository>()
        val seen = sessions.getMostRelevantChargingSession()!!.duration
        waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            sessions.getMostRelevantChargingSession()!!.duration > seen
        }
        waitForIdle()
    }

    companion object {
        /** The second stage's button. */
        private const val TROUBLESHOOT = "renneLioTimeoutTroubleshootButtonTitle"

        /** A session that stays starting for four minutes: its charge point answers one step every two. */
        @ClassRule
        @JvmField
        val backendRule = BackendStubRule(stepMillis = 120_000)
    }
}
