package app.charger.filters

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.charging6.ChargerSpeed
import app.payment3.PaymentSheetManager
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.VectorSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner

/**
 * J17: the map tab as the main nav host hosts it (mapGraph over the real Koin module and the
 * backend stand-in). A tap on a charger of the map's charger layer opens its location in the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class MapDestinationTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() = app.close()

    private fun showMapTab() = rule.setContent {
        val paymentSheet = koinInject<PaymentSheetManager>()
        val detailNavController = rememberNavController()
        NavHost(navController = rememberNavController(), startDestination = MAP_GRAPH_ROUTE) {
            mapGraph(paymentSheet, detailNavController, {}, {})
        }
    }

    private fun chargerTiles() = rule.activity.window.decorView.mapView()?.mapboxMap?.style
        ?.getSourceAs<VectorSource>("CHARGE_POINT_SOURCE_ID")?.tiles

    @Test
    fun aTappedChargerOpensItsLocationInTheSheet() {
        showMapTab()
        val charger = Point.fromLngLat(-0.1238, 51.5308)
        rule.waitUntil("the charger layers", 20_000) {
            rule.activity.window.decorView.mapView()?.mapboxMap?.style?.styleLayerExists("PINS_EXPANDED_TOUCH_AREA_LAYER_ID") == true
        }
        rule.waitUntil("the tapped location in the sheet", 20_000) {
            val mapView = rule.activity.window.decorView.mapView()
            val style = mapView?.mapboxMap?.style
            // The stand-in map renders no vector tiles: once the charger layers stand, the seeded
            // location 101 takes the chargers' source as GeoJSON (again after each style reload)
            // and is tapped.
            if (style != null && style.styleLayerExists("PINS_EXPANDED_TOUCH_AREA_LAYER_ID") &&
                style.getSourceAs<GeoJsonSource>("CHARGE_POINT_SOURCE_ID") == null
            ) {
                style.removeStyleSource("CHARGE_POINT_SOURCE_ID")
                style.addSource(
                    geoJsonSource("CHARGE_POINT_SOURCE_ID") {
                        featureCollection(
                            FeatureCollection.fromFeatures(
                                listOf(
                                    Feature.fromGeometry(charger).apply {
                                        addStringProperty("_id", "101")
                                        addBooleanProperty("is_ejn_location", true)
                                    },
                                ),
                            ),
                        )
                    },
                )
                val pixel = mapView.mapboxMap.pixelForCoordinate(charger)
                val time = SystemClock.uptimeMillis()
                listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
                    mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, pixel.x.toFloat(), pixel.y.toFloat(), 0))
                }
            }
            rule.onAllNodes(hasText("1 Pancras Road, N1C 4AA")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** The map's chargers follow the quick filters: a tapped speed chip reloads their source with that speed. */
    @Test
    fun aQuickSpeedFilterReloadsTheMapsChargersWithThatSpeed() {
        showMapTab()
        rule.waitUntil("the chargers' source", 20_000) { chargerTiles() != null }
        rule.waitUntil("the speed chips", 20_000) { rule.onAllNodesWithTag("speed_rapid").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("speed_rapid").performScrollTo().performClick()

        val rapid = "min_charge_speed=${ChargerSpeed.RAPID.powerRange.first}&max_charge_speed=${ChargerSpeed.RAPID.powerRange.last}"
        rule.waitUntil("the rapid chargers' source", 20_000) { chargerTiles()?.single()?.contains(rapid) == true }
    }
}

/** The map's view in the activity's view tree, as the map tab's tests read its style. */
internal fun View.mapView(): MapView? =
    this as? MapView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).mapView() } }
