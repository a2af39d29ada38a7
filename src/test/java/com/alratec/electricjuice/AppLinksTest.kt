package com.alratec.electricjuice

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.graphql3.RemoteAuthSubscription
import app.onboarding.OnboardingCompletedSetting
import app.session2.WebSocketRefresher
import app.strings.TranslationKey
import app.user.ReferralCodeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import io.branch.referral.branchFor
import launch.BackendStubRule
import launch.BranchStandIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J03 from the launcher activity: a link opens its destination, whether it comes as an https link on the app links'
 * host or in Branch's session (the charger's location in the map sheet), a receipt, the sign-in with the referral
 * codes kept, a car's sign-in confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class AppLinksTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = shellKoin.get<OnboardingCompletedSetting>().setCompleted(true)

    @Test
    fun aChargerLinkOpensItsLocationInTheMapSheet() {
        ActivityScenario.launch<MainActivity>(appLink("/map/location/103")).use {
            compose.awaitText("Moor Street Car Park, B5 4BU")
        }
    }

    @Test
    fun aBranchLinkSessionOpensItsDestination() {
        // Branch's session hands the app the link's path and query, as its servers do for a link made in Branch
        branchFor(ApplicationProvider.getApplicationContext(), BranchStandIn(JSONObject().put("\$deeplink_path", "/map/location/101")))
        ActivityScenario.launch<MainActivity>(launcherIntent()).use {
            compose.awaitText("1 Pancras Road, N1C 4AA")
        }
    }

    @Test
    fun aReceiptLinkOpensTheReceipt() {
        signInAs("driver@example.com", "Password1!")
        ActivityScenario.launch<MainActivity>(appLink("/account/charging-history/1")).use {
            // the driver's failed payment puts the debt warning in front first
            val notNow = text(TranslationKey.NotNow)
            compose.awaitText(notNow)
            compose.onNodeWithText(notNow).performClick()
            compose.awaitText("1 Pancras Road")
        }
    }

    @Test
    fun aSignedOutReferralLinkOpensTheSignInAndKeepsItsCodes() {
        ActivityScenario.launch<MainActivity>(appLink("/sign-up/magic?referralCode=FRIEND&cid=SPRING26")).use {
            // the sign-in choice (Google or e-mail) opens over the tabs
            compose.awaitText("signInDivider")
            val codes = shellKoin.get<ReferralCodeRepository>()
            assertEquals("FRIEND" to "SPRING26", codes.getUserReferredCode() to codes.getCampaignCode())
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun aCarsSignInLinkOpenedOnTheSignedInPhoneSendsTheCarItsTokens() {
        signInAs("driver@example.com", "Password1!")
        // the car waits on its remote token, as its QR sign-in screen does
        val car = CoroutineScope(Dispatchers.IO).async {
            shellKoin.get<WebSocketRefresher>().apolloClient.subscription(RemoteAuthSubscription("car-1")).toFlow()
                .first { it.data?.remoteAuth != null }
        }
        // the link is opened once the car's subscription is open at the backend, which sends the tokens to it then
        compose.waitUntil(30_000) { backendRule.stub.remoteAuthListening("car-1") }
        ActivityScenario.launch<MainActivity>(appLink("/app/login-aaos?remote_token=car-1")).use {
            // the link's registration hops between the main thread and the network's: the main looper is run on each look
            compose.waitUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idle()
                car.isCompleted
            }
            car.getCompleted()
        }
    }

    companion object {
        @ClassRule
        @JvmField
        val backendRule = BackendStubRule()
    }
}
