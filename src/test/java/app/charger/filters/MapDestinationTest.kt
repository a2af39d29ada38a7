package app.charger.filters

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import app.charging6.ChargerSpeed
import app.onboarding.OnboardingCompletedSetting
import app.strings.TranslationKey
import com.alratec.electricjuice.MainActivity
import com.alratec.electricjuice.awaitText
import com.alratec.electricjuice.launcherIntent
import com.alratec.electricjuice.shellKoin
import com.alratec.electricjuice.signInAs
import com.alratec.electricjuice.text
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.extension.style.sources.generated.VectorSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import launch.BackendStubRule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J17 and J22 from the launcher activity, signed in, on the map tab, over the backend stand-in: the map's chargers
 * come from the backend's vector tiles, a tap on one opens its location in the sheet, a quick filter leaves out the
 * chargers it excludes, and a picked price plunge shows its region on the map until the region is closed.
 */
@RunWith(RobolectricTestRunner::class)
class MapDestinationTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun setUp() {
        shellKoin.get<OnboardingCompletedSetting>().setCompleted(true)
        signInAs("driver@example.com", "Password1!")
        scenario = ActivityScenario.launch(launcherIntent())
        // the driver's failed payment puts the debt warning in front first
        val notNow = text(TranslationKey.NotNow)
        compose.awaitText(notNow)
        compose.onNodeWithText(notNow).performClick()
        compose.waitUntil(30_000) { onMap { it.mapboxMap.style?.styleLayerExists("PINS_EXPANDED_TOUCH_AREA_LAYER_ID") } == true }
    }

    @After
    fun tearDown() = scenario.close()

    private fun <T> onMap(block: (MapView) -> T): T? {
        var result: T? = null
        scenario.onActivity { activity -> activity.window.decorView.mapView()?.let { result = block(it) } }
        return result
    }

    /** Pans the map to the point, as the driver drags it there: the point's pixel. */
    private fun MapView.showing(point: Point) =
        mapboxMap.setCamera(CameraOptions.Builder().center(point).build()).let { mapboxMap.pixelForCoordinate(point) }

    /** Pans the map to the charger and taps it; the stand-in map answers the tap at once. */
    private fun tap(charger: Point) = onMap { mapView ->
        val pixel = mapView.showing(charger)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, pixel.x.toFloat(), pixel.y.toFloat(), 0))
        }
    }

    @Test
    fun tapsOnTwoChargersOpenEachOnesLocationInTheSheet() {
        tap(KINGS_CROSS)
        compose.awaitText("1 Pancras Road, N1C 4AA")
        tap(MANCHESTER)
        compose.awaitText("Fairfield Street, M1 2QF")
    }

    @Test
    fun aQuickSpeedFilterLeavesTheChargersItExcludesOffTheMap() {
        compose.waitUntil(20_000) { compose.onAllNodesWithTag("speed_rapid").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("speed_rapid").performScrollTo().performClick()
        val rapid = "min_charge_speed=${ChargerSpeed.RAPID.powerRange.first}&max_charge_speed=${ChargerSpeed.RAPID.powerRange.last}"
        compose.waitUntil(20_000) {
            onMap { it.mapboxMap.style?.getSourceAs<VectorSource>("CHARGE_POINT_SOURCE_ID")?.tiles?.single()?.contains(rapid) } == true
        }

        // Kings Cross charges fast and ultra rapidly, not rapidly: a tap where it stands opens no location
        tap(KINGS_CROSS)
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithTag("MoreMenuButton").fetchSemanticsNodes().isEmpty())
        tap(MANCHESTER)
        compose.awaitText("Fairfield Street, M1 2QF")
    }

    /** Whether the map shows a discount region where Kings Cross stands. */
    private fun regionAtKingsCross() = onMap { mapView ->
        var found = false
        mapView.mapboxMap.queryRenderedFeatures(
            RenderedQueryGeometry(mapView.showing(KINGS_CROSS)),
            RenderedQueryOptions(listOf("DISCOUNT_REGION_LAYER_ID"), Value.nullValue()),
        ) { found = !it.value.isNullOrEmpty() }
        found
    } == true

    @Test
    fun aPickedPricePlungeShowsItsRegionOnTheMapUntilItIsClosed() {
        compose.waitUntil(20_000) {
            compose.onAllNodes(hasContentDescription("discount_offers") or hasContentDescription("plunge_pricing"))
                .fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(hasContentDescription("discount_offers") or hasContentDescription("plunge_pricing")).performClick()
        // the plunge offer's row, by its rate
        compose.awaitText("20%")
        // the offers' sheet has finished opening, so the tap lands on the offer and not on the sheet's scrim
        compose.waitForIdle()
        compose.onAllNodes(hasText("20%"))[0].performClick()

        // its region (central London) shows, and its close button stands in place of the map's buttons
        compose.waitUntil(20_000) { regionAtKingsCross() }
        val close = text(TranslationKey.Close)
        compose.awaitText(close)
        compose.onNodeWithText(close).performClick()
        compose.waitUntil(20_000) { !regionAtKingsCross() }
    }

    companion object {
        @ClassRule
        @JvmField
        val backendRule = BackendStubRule()

        /** Two of the stand-in's seeded locations of the network: Kings Cross Hub (101) and Manchester Piccadilly (105). */
        private val KINGS_CROSS = Point.fromLngLat(-0.1238, 51.5308)
        private val MANCHESTER = Point.fromLngLat(-2.2309, 53.4774)
    }
}

/** The map's view in the activity's view tree, as the map tab's tests read its style. */
internal fun View.mapView(): MapView? =
    this as? MapView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).mapView() } }
