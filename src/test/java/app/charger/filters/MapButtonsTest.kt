/*
 * Composes the map graph in a NavHost before each test, then presses the map style and map info
 * buttons by content description and waits for their effects. mapStyleUri walks the decor view to
 * the MapView and returns null until the map and its style exist, so the waits keep polling until
 * the style is there. Labels are matched by their keys as shown, for example
 * mapStyleTrafficDayTitle. The style test expects STANDARD first and then TRAFFIC.
 */
package app.charger.filters

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.model.MapStyle
import app.model.styleUrl
import app.payment3.PaymentSheetManager
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner

/**
 * J17: the first commit's map buttons over the map tab (mapGraph over the real Koin module and the
 * backend stand-in): the map style button opens the style picker, whose choice the map then shows;
 * the map info button opens the speeds, statuses and legend.
 */
@RunWith(RobolectricTestRunner::class)
class MapButtonsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        // The Koin app is built before setContent, whose first composition resolves
        // PaymentSheetManager through koinInject.
        app = AccountTestKoin()
        rule.setContent {
            val paymentSheet = koinInject<PaymentSheetManager>()
            val detailNavController = rememberNavController()
            NavHost(navController = rememberNavController(), startDestination = MAP_GRAPH_ROUTE) {
                // Both callbacks are no-ops, so nothing here reacts to them.
                mapGraph(paymentSheet, detailNavController, {}, {})
            }
        }
    }

    @After
    fun tearDown() = app.close()

    /**
     * Each step may be null, so this yields null until the map view, its map and its style are all
     * present.
     */
    private fun mapStyleUri() = rule.activity.window.decorView.mapView()?.mapboxMap?.style?.styleURI

    /**
     * Waits up to 20,000 ms for any node whose text equals the label exactly.
     */
    private fun waitFor(what: String, text: String) =
        rule.waitUntil(what, 20_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aStylePickedFromTheMapsStyleButtonIsTheMapsStyle() {
        // Confirming the starting style first shows that the later TRAFFIC match comes from the
        // pick and is not the map's first style.
        rule.waitUntil("the map's first style", 20_000) { mapStyleUri() == MapStyle.STANDARD.styleUrl() }
        rule.waitUntil("the map style button", 20_000) {
            rule.onAllNodes(hasContentDescription("map_style")).fetchSemanticsNodes().isNotEmpty()
        }
        // The wait above only ensures at least one match; this call fails if more than one node
        // carries the description.
        rule.onNodeWithContentDescription("map_style").performClick()

        waitFor("the picker's styles", "mapStyleTrafficDayTitle")
        rule.onNodeWithText("mapStyleTrafficDayTitle").performClick()

        // The pick is confirmed by the map's own style URI, not by the picker's state.
        rule.waitUntil("the traffic style on the map", 20_000) { mapStyleUri() == MapStyle.TRAFFIC.styleUrl() }
        // the picker closes with the choice
        rule.waitUntil("the picker closed", 20_000) {
            // An empty result means the picker's row is gone from the tree.
            rule.onAllNodes(hasText("mapStyleTrafficDayTitle")).fetchSemanticsNodes().isEmpty()
        }
    }

    @Test
    fun theMapInfoButtonShowsTheSpeedsStatusesAndLegend() {
        rule.waitUntil("the map info button", 20_000) {
            rule.onAllNodes(hasContentDescription("map_info")).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithContentDescription("map_info").performClick()

        // Each label must appear in turn, so a missing one fails the test after its own 20,000 ms
        // wait.
        waitFor("the speeds", "map_info_charger_speeds_title")
        waitFor("a speed row", "charger_speed_ultra_rapid")
        waitFor("the statuses", "map_view_header")
        waitFor("a status row", "charge_point_status_out_of_order")
        waitFor("the legend", "map_info_legend_second_label")
    }
}
