package app.account

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.privacy.PrivacyState
import app.ralraria.RalraRiaDestination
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

/** J05: the analytics consent step of onboarding. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun acceptingTheConsentOptsInAndFinishesOnboarding() {
        var finished = false
        rule.setContent {
            AppTheme {
                RalraRiaDestination(
                    viewModel = koinInject(),
                    navigateToOnboardingComplete = { finished = true },
                    navigateToPrivacySettings = {},
                )
            }
        }

        rule.onNodeWithText("ralraRiaTitle").assertExists()
        rule.onNodeWithText("ralraRiaAcceptButton").performClick()

        assertTrue(finished)
        assertEquals(PrivacyState.OPTED_IN, app.koin.get<AnalyticsConsentRepository>().getConsent())
    }
}
