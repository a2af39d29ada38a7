/*
 * Drives the onboarding and privacy-settings screens in Compose under Robolectric, with a fresh
 * AccountTestKoin for each test whose Koin graph supplies the consent repository the screens write
 * to. The first test walks from the intro to the consent and checks that accepting reaches the
 * login callback and stores OPTED_IN. The second presets OPTED_IN, clicks both toggles, saves and
 * checks that OPTED_OUT was stored. Assertions read the repository from app.koin after the UI has
 * acted, so they see what the screens persisted.
 */
package app.account

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.privacy.PrivacyState
import androidx.compose.ui.test.isToggleable
import app.onboarding.OnboardingNavigator
import app.privacy.PrivacySettingsDestination
import app.soldabex.consent.AnalyticsConsentRepository
import designsystem.AppTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner

/** J05: onboarding's intro and analytics consent; the consent chosen in the privacy settings is kept. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Hosts the composed screens in a ComponentActivity; each test sets its own content tree once.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Built in setUp and closed in tearDown, so each test starts from its own Koin graph.
     */
    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun theIntroLeadsToTheConsentWhoseAcceptanceOptsInAndFinishesOnboarding() {
        var finished = false
        rule.setContent {
            // Accepting the consent is expected to end onboarding through navigateToLogin, which
            // finished records.
            AppTheme { OnboardingNavigator(navigateToPrivacySettings = {}, navigateToLogin = { finished = true }) }
        }

        rule.onNodeWithText("rapidOnboardingPageTitleKey").assertExists()
        rule.onNodeWithText("rapidOnboardingButtonTitleKey").performClick()
        // The consent screen appears only after the intro's button was pressed.
        rule.onNodeWithText("ralraRiaTitle").assertExists()
        rule.onNodeWithText("ralraRiaAcceptButton").performClick()

        assertTrue(finished)
        assertEquals(PrivacyState.OPTED_IN, app.koin.get<AnalyticsConsentRepository>().getConsent())
    }

    @Test
    fun thePrivacySettingsStoreTheAnalyticsChoice() {
        val consent = app.koin.get<AnalyticsConsentRepository>()
        consent.setConsent(PrivacyState.OPTED_IN)
        var exited = false
        rule.setContent { AppTheme { PrivacySettingsDestination(viewModel = koinInject(), onExit = { exited = true }) } }

        // The strictly necessary tools can't be switched off; the analytical ones can.
        val switches = rule.onAllNodes(isToggleable())
        // Both switches are clicked in on-screen order; the expected OPTED_OUT relies on only the
        // second click taking effect.
        switches[0].performClick()
        switches[1].performClick()
        rule.onNodeWithText("saveAndExitButtonText").performClick()

        assertTrue(exited)
        assertEquals(PrivacyState.OPTED_OUT, consent.getConsent())
        // The screen is still composed after saving, so the analytical tools title can still be
        // found.
        rule.onNodeWithText("privacySettingsAnalyticalToolsTitle").assertExists()
    }
}
