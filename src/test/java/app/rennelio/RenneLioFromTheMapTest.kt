package app.rennelio

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.charging.IntegerStore
import app.graphql3.SendMagicLinkMutation
import app.graphql3.SignUpMutation
import app.model.UserToken
import app.onboarding.OnboardingCompletedSetting
import app.payment3.PaymentSheetManager
import app.session2.WebSocketRefresher
import app.user.UserTokenRepository
import com.alratec.electricjuice.MainActivity
import com.alratec.electricjuice.appLink
import com.alratec.electricjuice.awaitText
import com.alratec.electricjuice.shellKoin
import com.apollographql.apollo.api.Optional
import com.stripe.android.paymentsheet.PaymentSheet
import kotlinx.coroutines.runBlocking
import launch.BackendStubRule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J24 from MainActivity, on Kings Cross Hub opened from its link: "charge" on a location with several charge points
 * leads to their choice; while charging the session's energy, duration and cost show, and the completed screen sums
 * them up; a driver without a payment method is asked for a card before the start.
 */
@RunWith(RobolectricTestRunner::class)
class RenneLioFromTheMapTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = shellKoin.get<OnboardingCompletedSetting>().setCompleted(true)

    @Test
    fun chargeOnALocationWithSeveralChargePointsLeadsToTheirChoice() {
        signUp("picker@example.com")
        ActivityScenario.launch<MainActivity>(appLink("/map/location/101")).use {
            compose.awaitText(KINGS_CROSS_ADDRESS)
            compose.onNodeWithText("charge").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("charge").fetchSemanticsNodes().isEmpty() }
            // both of the location's charge points are offered; the picked one opens the charge's control
            compose.onNodeWithText("KX-01").assertExists()
            compose.onNodeWithText("KX-02").performClick()
            compose.awaitText("renneLioCtaStartButtonText")
            assertEquals(1002, shellKoin.get<IntegerStore>().value)
        }
    }

    @Test
    fun whileChargingTheSessionsFiguresShowAndTheCompletedScreenSumsThemUp() {
        signInTheFleetDriver()
        ActivityScenario.launch<MainActivity>(appLink("/map/location/101")).use {
            compose.chooseChargePoint("KX-02")
            compose.startCharging("Finn Fleet")

            compose.awaitText("commonCharging")
            // the stand-in counts a minute of charging per step: the energy, the time charged and the spend so far
            compose.waitUntil(30_000) { compose.onAllNodes(hasText("formattedKwh ", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("energyLabel").assertExists()
            compose.onNodeWithText("durationLabel").assertExists()
            compose.onNodeWithText("costTitle").assertExists()

            compose.onNodeWithText("in_app_charging_stop").performClick()
            compose.awaitText("renneLioSuccessChargeTitle")
            // the summary: the session's figures as it ended
            compose.onNodeWithText("energyLabel").assertExists()
            compose.onNodeWithText("durationLabel").assertExists()
            compose.onNodeWithText("costTitle").assertExists()
            compose.onNodeWithText("commonButtonFinish").assertExists()
        }
    }

    @Test
    fun aDriverWithoutAPaymentMethodIsAskedForACardBeforeTheStart() {
        signUp("no.card@example.com")
        ActivityScenario.launch<MainActivity>(appLink("/map/location/101")).use { scenario ->
            // the payment sheet the activity holds, counting its presentations (it answers as the stand-in does)
            val sheets = shellKoin.get<PaymentSheetManager>()
            var presentations = 0
            scenario.onActivity { activity ->
                sheets.paymentSheet = PaymentSheet(activity) { result ->
                    presentations++
                    sheets.onPaymentSheetResult(result)
                }
            }
            val sessions = backend.rows("sessions").size
            compose.chooseChargePoint("KX-02")

            // the start warns that a card is needed and opens the payment sheet on a set-up intent instead of charging
            compose.awaitText("in_app_charging_warning")
            compose.onNodeWithText("renneLioCtaStartButtonText").performClick()
            compose.waitUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idle()
                presentations == 1
            }
            assertEquals(1, backend.rows("setupIntents").size)
            assertEquals(sessions, backend.rows("sessions").size)
            compose.onNodeWithText("renneLioCtaStartButtonText").assertExists()
        }
    }

    /** A new driver (no payment method, no debt), signed up through the stand-in's e-mailed link. */
    private fun signUp(email: String) {
        val apollo = shellKoin.get<WebSocketRefresher>().apolloClient
        val signUp = runBlocking {
            apollo.mutation(SendMagicLinkMutation(email, Optional.Absent, Optional.Absent)).execute()
            val token = backend.lastLink(email)!!.substringAfter("verificationToken=").substringBefore("&")
            apollo.mutation(SignUpMutation("GB", "Ada", "Lovelace", token, Optional.Absent, Optional.Absent)).execute()
        }.dataOrThrow().signUp!!
        shellKoin.get<UserTokenRepository>().saveToken(UserToken(signUp.token, signUp.refreshToken))
    }

    companion object {
        @ClassRule
        @JvmField
        val backendRule = BackendStubRule()

        private val backend get() = backendRule.stub
    }
}
