package com.alratec.electricjuice

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.privacy.PrivacyState
import app.soldabex.consent.AnalyticsConsentRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.analytics2.StringFormatter
import app.graphql3.LoginMutation
import app.graphql3.SendMagicLinkMutation
import app.model.UserToken
import app.onboarding.OnboardingCompletedSetting
import app.session2.WebSocketRefresher
import app.strings.TranslationKey
import app.user.UserProfileRepository
import app.user.UserTokenRepository
import com.apollographql.apollo.api.Optional
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.model.ReviewErrorCode
import com.onesignal.OneSignal
import com.onesignal.inAppMessages.IInAppMessageClickEvent
import com.onesignal.inAppMessages.IInAppMessageClickResult
import com.onesignal.inAppMessages.InAppMessagesManager
import com.onesignal.inAppMessages.internal.InAppMessage
import com.onesignal.notifications.INotification
import com.onesignal.notifications.NotificationsManager
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import telvelor.AppDestination
import telvelor.labelRes
import launch.BackendStubRule

/**
 * The launcher activity over the real App and the backend stand-in: J01 the nav host's tabs, each opening its
 * graph; J02 the onboarding gate, and onboarding ended from its privacy settings with analytics off; J03 an https link;
 * J04 the notification permission, a tapped notification (a charger's pushed while the map shows) and the in-app review
 * message; J06 the e-mail sign-in, from its link sent to the password log-in; J34 a dashboard opened after the access
 * token ran out loads with a refreshed one.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theLauncherActivityShowsTheTabsAndEachOpensItsGraph() {
        val app = ApplicationProvider.getApplicationContext<App>()
        koin.get<OnboardingCompletedSetting>().setCompleted(true)
        val logIn = runBlocking {
            koin.get<WebSocketRefresher>().apolloClient.mutation(LoginMutation("driver@example.com", "Password1!")).execute()
        }.dataOrThrow().logIn!!
        koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))

        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            // the driver has a failed payment: the debt warning stands first, and "not now" closes it
            val notNow = koin.get<StringFormatter>().format(TranslationKey.NotNow)
            compose.waitUntil(20_000) { compose.onAllNodesWithText(notNow).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(notNow).performClick()
            val tabs = AppDestination.entries.map { app.getString(it.labelRes) }
            compose.waitUntil(20_000) {
                tabs.all { compose.onAllNodesWithContentDescription(it).fetchSemanticsNodes().isNotEmpty() }
            }
            // each tab's screen: the charging history's receipts, the dashboard's rows
            val screens = listOf(hasTestTag("3"), hasContentDescription("Dashboard scroll view"))
            tabs.drop(1).zip(screens).forEach { (tab, screen) ->
                compose.onNodeWithContentDescription(tab).performClick()
                // the tab is selected once the nav host stands in that tab's graph
                compose.waitUntil(20_000) { runCatching { compose.onNodeWithContentDescription(tab).assertIsSelected() }.isSuccess }
                compose.waitUntil(20_000) { compose.onAllNodes(screen).fetchSemanticsNodes().isNotEmpty() }
            }
        }
    }

    private val koin get() = GlobalContext.get()

    // the link's sign-in hops between the main thread and the network's: the main looper is run on each look
    private fun awaitSignedIn() = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        koin.get<UserTokenRepository>().currentValue != null
    }

    private fun magicLink(): String = runBlocking {
        koin.get<WebSocketRefresher>().apolloClient
            .mutation(SendMagicLinkMutation("driver@example.com", Optional.Absent, Optional.Absent)).execute()
        backend.lastLink("driver@example.com")!!
    }

    @Test
    fun aFirstStartShowsTheOnboardingIntro() {
        val app = ApplicationProvider.getApplicationContext<App>()
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            compose.waitUntil(20_000) { compose.onAllNodesWithText("rapidOnboardingPageTitleKey").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun aMagicLogInLinkOpenedFromTheBrowserSignsTheDriverIn() {
        val app = ApplicationProvider.getApplicationContext<App>()
        koin.get<OnboardingCompletedSetting>().setCompleted(true)
        // the stand-in writes its links on its own address; the app's links come on its https host
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(magicLink()).buildUpon().scheme("https").encodedAuthority("app.example").build())
            .setPackage(app.packageName)
        ActivityScenario.launch<MainActivity>(link).use {
            awaitSignedIn()
        }
    }

    @Test
    fun theNotificationPermissionIsAskedAndATappedNotificationOpensItsLink() {
        val app = ApplicationProvider.getApplicationContext<App>()
        koin.get<OnboardingCompletedSetting>().setCompleted(true)
        val notifications = OneSignal.Notifications as NotificationsManager
        val asked = notifications.permissionRequests
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            compose.waitUntil(20_000) { notifications.permissionRequests > asked }
            val link = magicLink()
            notifications.click(object : INotification {
                override val notificationId = "1"
                override val title = null
                override val body = null
                override val launchURL = link
                override val additionalData: JSONObject? = null
            })
            awaitSignedIn()
        }
    }

    @Test
    fun anInAppReviewMessageAsksPlayForItsReviewFlow() {
        val app = ApplicationProvider.getApplicationContext<App>()
        koin.get<OnboardingCompletedSetting>().setCompleted(true)
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            (OneSignal.InAppMessages as InAppMessagesManager).click(object : IInAppMessageClickEvent {
                override val message = InAppMessage("review", emptyMap())
                override val result = object : IInAppMessageClickResult {
                    override val actionId = "app_review"
                    override val url = null
                    override val closingMessage = true
                }
            })
            // Play's store is absent from this host: the review flow it was asked for answers so
            compose.waitUntil(20_000) {
                shadowOf(Looper.getMainLooper()).idle()
                ShadowLog.getLogs().any { (it.throwable as? ReviewException)?.errorCode == ReviewErrorCode.PLAY_STORE_NOT_FOUND }
            }
        }
    }

    @Test
    fun theEmailSignInSendsTheLinkAndItsPasswordLogInSignsTheDriverIn() {
        val app = ApplicationProvider.getApplicationContext<App>()
        koin.get<OnboardingCompletedSetting>().setCompleted(true)
        ActivityScenario.launch<MainActivity>(launcherIntent()).use {
            // the dashboard's sign-in card opens the sign-in choice, whose e-mail button opens the e-mail log-in
            val dashboardTab = app.getString(AppDestination.DASHBOARD.labelRes)
            compose.waitUntil(20_000) { compose.onAllNodesWithContentDescription(dashboardTab).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription(dashboardTab).performClick()
            compose.tap(text(TranslationKey.SignInCardAction))
            compose.tap(text(TranslationKey.ContinueWithEmailButtonTitle))
            compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("driver@example.com")
            compose.tapWhenEnabled(text(TranslationKey.ContinueButtonTitle))

            // the link is sent and the link-sent screen offers the password log-in
            compose.tap(text(TranslationKey.LoginWithPassword))
            assertEquals("driver@example.com", backend.outbox().last()["to"])
            compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("Wrong1!")
            compose.tapWhenEnabled(text(TranslationKey.ContinueButtonTitle))
            compose.awaitText(text(TranslationKey.LoginAuthorizationError))
            assertEquals(null, koin.get<UserTokenRepository>().currentValue)

            compose.onNode(hasSetTextAction()).performTextReplacement("Password1!")
            compose.tapWhenEnabled(text(TranslationKey.ContinueButtonTitle))
            // signed in, the log-in closes and the driver's failed payment puts the debt warning up
            compose.awaitText(text(TranslationKey.NotNow))
            assertTrue(koin.get<UserTokenRepository>().currentValue != null)
        }
    }

    @Test
    fun onboardingEndedFromItsPrivacySettingsWithAnalyticsOffIsOver() {
        ActivityScenario.launch<MainActivity>(launcherIntent()).use {
            compose.tap("rapidOnboardingButtonTitleKey")
            compose.tap(text(TranslationKey.RalraRiaPreferencesButton))
            // a first start has no analytics consent: its switch stands off and is saved so
            compose.waitUntil(20_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 2 }
            compose.onAllNodes(isToggleable())[1].assertIsOff()
            compose.tap("saveAndExitButtonText")

            // as after Accept, the e-mail log-in opens and onboarding is done
            compose.awaitText(text(TranslationKey.ContinueButtonTitle))
            compose.waitUntil(20_000) { koin.get<OnboardingCompletedSetting>().currentValue }
            assertEquals(PrivacyState.OPTED_OUT, koin.get<AnalyticsConsentRepository>().getConsent())
            assertTrue(compose.onAllNodesWithText("rapidOnboardingPageTitleKey").fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun aChargerLinkPushedWhileTheMapShowsOpensItsLocation() {
        koin.get<OnboardingCompletedSetting>().setCompleted(true)
        ActivityScenario.launch<MainActivity>(launcherIntent()).use {
            // the map tab shows
            val mapTab = ApplicationProvider.getApplicationContext<App>().getString(AppDestination.MAP.labelRes)
            compose.waitUntil(20_000) {
                runCatching { compose.onNodeWithContentDescription(mapTab).assertIsSelected() }.isSuccess
            }
            (OneSignal.Notifications as NotificationsManager).click(object : INotification {
                override val notificationId = "2"
                override val title = null
                override val body = null
                override val launchURL = "https://app.example/map/location/104"
                override val additionalData: JSONObject? = null
            })
            // the location's detail loads in the sheet: its charge point, its favourite button enabled
            compose.awaitText("Etruria Road, ST1 5NH")
            compose.awaitText("STK-7")
            compose.onNodeWithContentDescription("charging_details_favourite").assertIsEnabled()
        }
    }

    @Test
    fun aDashboardOpenedAfterTheAccessTokenExpiredShowsTheDriversName() {
        koin.get<OnboardingCompletedSetting>().setCompleted(true)
        signInAs("charger@example.com", "Password3!")
        ActivityScenario.launch<MainActivity>(launcherIntent()).use {
            // the start has loaded the driver's profile with the token, which then runs out
            compose.waitUntil(20_000) { koin.get<UserProfileRepository>().getCachedProfile() != null }
            backend.expireAccessTokens()
            compose.onNodeWithContentDescription(ApplicationProvider.getApplicationContext<App>().getString(AppDestination.DASHBOARD.labelRes))
                .performClick()
            compose.awaitText("profileHeaderKey Cara")
        }
    }

    companion object {
        @ClassRule
        @JvmField
        val backendRule = BackendStubRule()

        private val backend get() = backendRule.stub
    }
}
