package com.alratec.electricjuice

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollTo
import app.charger.filters.mapView
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
 * its rate, and a section with no offers as its empty row; J26 a route planned in the map's route planner is drawn on
 * the map.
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
            compose.tap(notNow)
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

    @Test
    fun aPlannedRouteIsDrawnOnTheMap() {
        signInAs("driver@example.com", "Password1!")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        ActivityScenario.launch<MainActivity>(launcherIntent()).use { scenario ->
            val notNow = text(TranslationKey.NotNow)
            compose.tap(notNow)
            compose.waitUntil(30_000) { compose.onAllNodes(hasContentDescription("route_planning")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("route_planning").performClick()

            // the planner's start and destination, each picked in its place search, then the plan
            pickPlace(text(TranslationKey.RoutePlanningStartingLocation), "manchester", "Manchester")
            pickPlace(text(TranslationKey.RoutePlanningChooseDestination), "birmingham", "Birmingham")
            // the start and arrival charges, on the planner's two sliders
            val hasProgress = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
            compose.waitUntil(30_000) { compose.onAllNodes(hasProgress).fetchSemanticsNodes().size >= 2 }
            compose.onAllNodes(hasProgress)[0].performScrollTo().performSemanticsAction(SemanticsActions.SetProgress) { it(0.6f) }
            compose.onAllNodes(hasProgress)[1].performScrollTo().performSemanticsAction(SemanticsActions.SetProgress) { it(0.2f) }
            val calculate = hasText(text(TranslationKey.RoutePlanningCalculateRoute)) and hasClickAction()
            compose.waitUntil(30_000) { compose.onAllNodes(calculate and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            // by its click action: the sheet's lower part lies under the tab bar
            compose.onNode(calculate).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)

            // the plan's path is drawn on the map as a line from Manchester to Birmingham
            var drawn: List<Point> = emptyList()
            compose.waitUntil(30_000) {
                scenario.onActivity { activity ->
                    drawn = activity.window.decorView.mapView()?.annotations?.managers.orEmpty()
                        .filterIsInstance<PolylineAnnotationManager>().flatMap { it.annotations }.flatMap { it.points }
                }
                drawn.isNotEmpty()
            }
            assertEquals(53.48, drawn.first().latitude(), 0.05)
            assertEquals(52.48, drawn.last().latitude(), 0.05)
        }
    }

    /** Taps the planner's field that shows [field], types [query] in its search and picks [place]. */
    private fun pickPlace(field: String, query: String, place: String) {
        compose.awaitText(field)
        compose.onNodeWithText(field).performClick()
        // the place search's field, over the map's own search field
        val search = hasSetTextAction() and hasText(field)
        compose.waitUntil(30_000) { compose.onAllNodes(search).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(search).performTextInput(query)
        compose.awaitText(place)
        compose.onAllNodesWithText(place).onLast().performClick()
    }

    companion object {
        @ClassRule
        @JvmField
        val backendRule = BackendStubRule()
    }
}
