package com.alratec.electricjuice

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import app.onboarding.OnboardingCompletedSetting
import app.strings.TranslationKey
import launch.BackendStubRule
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The map tab from the launcher activity over the real App and the backend stand-in: J18 a search text that matches no
 * place and no operator shows the search's no-results row; J22 the offers button lists the offers, each as its row with
 * its rate, and a section with no offers as its empty row.
 */
@RunWith(RobolectricTestRunner::class)
class MapTabTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() = shellKoin.get<OnboardingCompletedSetting>().setCompleted(true)

    @Test
    fun aSearchTextThatMatchesNothingShowsTheNoResultsRow() {
        ActivityScenario.launch<MainActivity>(launcherIntent()).use {
            compose.waitUntil(30_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("zzqx")
            compose.awaitText(text(TranslationKey.SearchNoResultsTitle))
        }
    }

    @Test
    fun theOffersButtonListsTheOffersWithTheirRates() {
        signInAs("driver@example.com", "Password1!")
        ActivityScenario.launch<MainActivity>(launcherIntent()).use {
            // the driver's failed payment puts the debt warning in front first
            val notNow = text(TranslationKey.NotNow)
            compose.awaitText(notNow)
            compose.onNodeWithText(notNow).performClick()
            val offers = hasContentDescription("discount_offers") or hasContentDescription("plunge_pricing")
            compose.waitUntil(30_000) { compose.onAllNodes(offers).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(offers).performClick()

            // the seeded world holds no subscription discount: its section's empty row; further down, the global
            // discount with its rate
            compose.awaitText("chargingEmptyTitleSubscription")
            compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("chargingEmptyTitleSubscription")))
                .performScrollToNode(hasText("Members' rate"))
            compose.onNodeWithText("5%").assertExists()
        }
    }

    companion object {
        @ClassRule
        @JvmField
        val backendRule = BackendStubRule()
    }
}
