package com.alratec.electricjuice

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.onboarding.OnboardingCompletedSetting
import app.startup.AppViewModel
import app.strings.TranslationKey
import app.user.CurrentAccountIdRepository
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import launch.BackendStubRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J02 from the launcher activity: the gates stand in the order of the app's state (a forced update, then
 * maintenance, then onboarding), and a user with several accounts chooses one in the switcher overlay.
 */
@RunWith(RobolectricTestRunner::class)
class StartGatePriorityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @After
    fun tearDown() {
        Firebase.remoteConfig.setDefaultsAsync(mapOf("minBuildNumber" to "0", "isMaintenanceModeEnabled" to false))
    }

    @Test
    fun aForcedUpdateStandsBeforeMaintenanceAndMaintenanceBeforeOnboarding() {
        // a first start (onboarding not finished) while the remote config asks for a newer build and for maintenance
        Firebase.remoteConfig.setDefaultsAsync(mapOf("minBuildNumber" to Int.MAX_VALUE.toString(), "isMaintenanceModeEnabled" to true))
        val update = text(TranslationKey.UpdateTitle)
        val maintenance = text(TranslationKey.MaintenanceErrorTitle)
        ActivityScenario.launch<MainActivity>(launcherIntent()).use { scenario ->
            compose.awaitText(update)
            // maintenance comes on with the remote config's first poll, a few seconds after the start
            compose.waitUntil(30_000) { shellKoin.get<AppViewModel>().currentState.requiresMaintenanceMode }
            compose.waitForIdle()
            assertTrue(shows(update) && !shows(maintenance))

            // once the build is recent enough, the next start shows maintenance, not the onboarding intro
            Firebase.remoteConfig.setDefaultsAsync(mapOf("minBuildNumber" to "0"))
            scenario.recreate()
            compose.awaitText(maintenance)
            assertTrue(shellKoin.get<AppViewModel>().currentState.requiresOnboarding)
            assertTrue(!shows(update) && !shows("rapidOnboardingPageTitleKey"))
        }
    }

    @Test
    fun aUserWithTwoAccountsChoosesOneInTheSwitcherBeforeTheTabs() {
        shellKoin.get<OnboardingCompletedSetting>().setCompleted(true)
        signInAs("fleet@example.com", "Password2!")
        ActivityScenario.launch<MainActivity>(launcherIntent()).use {
            val title = text(TranslationKey.AccountSwitcherSignInTitle)
            compose.awaitText("Acme Logistics")
            compose.onNodeWithText("Acme Logistics").performClick()
            compose.onNodeWithTag("Account Picker Continue Button").performClick()
            compose.waitUntil(30_000) { !shows(title) }
            assertEquals("2", shellKoin.get<CurrentAccountIdRepository>().getAccountId())
        }
    }

    companion object {
        @ClassRule
        @JvmField
        val backendRule = BackendStubRule()
    }
}
