package com.alratec.electricjuice

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.graphql3.LoginMutation
import app.graphql3.RemoteAuthSubscription
import app.graphql3.SendMagicLinkMutation
import app.user.UserTokenRepository
import com.apollographql.apollo.api.Optional
import issuereport.IssueReportRemoteDataSource
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import reportissue.ReportCategory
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
 * codes kept, a car's sign-in confirmed; J07 a sign-up link through the sign-up's steps to the new account's password;
 * J29 a charger's reported issue verified on its charge point.
 */
@RunWith(RobolectricTestRunner::class)
class AppLinksTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = shellKoin.get<OnboardingCompletedSetting>().setCompleted(true)

    @Test
    fun aChargerLinkOpensItsLocationInTheMapSheet() {
        // a cold start through the link, signed in as a driver without a debt warning in front
        signInAs("charger@example.com", "Password3!")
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
            compose.tap(notNow)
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

    @Test
    fun aSignUpLinkLeadsThroughTheSignUpStepsToTheNewAccountsPassword() {
        val email = "new.driver@example.com"
        // the e-mail log-in's request for an address the backend does not know sends a sign-up link
        val apollo = shellKoin.get<WebSocketRefresher>().apolloClient
        runBlocking { apollo.mutation(SendMagicLinkMutation(email, Optional.Absent, Optional.Absent)).execute() }
        val link = Uri.parse(backendRule.stub.lastLink(email)).buildUpon().scheme("https").encodedAuthority("app.example").build()
        ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW, link).setPackage(launcherIntent().`package`)).use {
            compose.waitUntil(20_000) { compose.onAllNodesWithTag("firstName").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("firstName").performTextInput("Ada")
            compose.onNodeWithTag("lastName").performTextInput("Lovelace")
            compose.tapWhenEnabled(text(TranslationKey.Next))
            compose.awaitText("United Kingdom")
            compose.onNodeWithText("United Kingdom").performClick()
            compose.tapWhenEnabled(text(TranslationKey.Next))

            // the new account is created and asks for its password
            compose.awaitText(text(TranslationKey.LoginCreatePasswordExplainer))
            compose.onNode(hasSetTextAction() and hasText(text(TranslationKey.Password))).performTextInput("Secret123!")
            compose.tapWhenEnabled(text(TranslationKey.ContinueButtonTitle))
            compose.waitUntil(20_000) {
                compose.onAllNodesWithText(text(TranslationKey.LoginCreatePasswordExplainer)).fetchSemanticsNodes().isEmpty()
            }
            assertNotNull(shellKoin.get<UserTokenRepository>().currentValue)
            assertNotNull(runBlocking { apollo.mutation(LoginMutation(email, "Secret123!")).execute() }.data?.logIn?.token)
        }
    }

    @Test
    fun aReportedIssueConfirmedOnItsChargePointStaysActive() {
        signInAs("driver@example.com", "Password1!")
        // a driver reported Manchester Piccadilly's charge point out of order
        val reported = runBlocking {
            shellKoin.get<IssueReportRemoteDataSource>()
                .submitIssueReport("105", ReportCategory.CHARGER_OUT_OF_ORDER, evses = listOf(1006), comment = "dark screen").last()
        }
        assertEquals(true, reported.getOrNull())
        ActivityScenario.launch<MainActivity>(appLink("/map/location/105")).use {
            val notNow = text(TranslationKey.NotNow)
            compose.tap(notNow)
            // the charge point's row tells of the issue and opens the charge point
            compose.awaitText("MAN-1")
            // the sheet is pulled up to full height, where the row comes on screen
            compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.Expand)).performSemanticsAction(SemanticsActions.Expand)
            compose.onNodeWithText("MAN-1").performScrollTo().performClick()

            // the issue is still there: confirming it keeps it active
            compose.awaitText("issueReportConfirm")
            compose.onNodeWithText("issueReportConfirm").performScrollTo().performClick()
            compose.awaitText("issue_verification_thanks_title")
            assertEquals("INVESTIGATING", backendRule.stub.rows("issues").single { it["location"] == "105" }["state"])
        }
    }

    companion object {
        @ClassRule
        @JvmField
        val backendRule = BackendStubRule()
    }
}
