package routeplanning2

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.account.AccountTestKoin
import app.charging6.MapProvider
import app.routeplan.ui.RoutePlanViewModel
import navigation.LatLng
import navigation.NavigationCoordinates
import navigation.NavigationPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J26, open in a navigation app: the route plan screen's view model offers the installed navigation apps
 * (app.charging6.MapProvider through ExternalAppRadiusFilter, from the real Koin module) that take all of
 * the plan's points.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationAppsTest {
    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() {
        app.close()
    }

    private fun point(lat: Double, lon: Double) = NavigationPoint(title = null, coordinates = LatLng(lat, lon), chargerId = null)

    @Test
    fun aPlanOffersTheInstalledNavigationAppsThatTakeAllItsPoints() {
        val googleMaps = "com.google.android.apps.maps"
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(
            PackageInfo().apply {
                packageName = googleMaps
                applicationInfo = ApplicationInfo().apply { packageName = googleMaps; enabled = true }
            },
        )
        val screen = app.koin.get<RoutePlanViewModel>()
        val plan = NavigationCoordinates(
            isStartCurrentLocation = false,
            startPoint = point(51.5074, -0.1278),
            destinationPoint = point(53.4808, -2.2426),
            waypoints = listOf(point(52.4862, -1.8904)),
        )

        // Apple Maps has no Android package, so only Google Maps is offered
        assertEquals(listOf(MapProvider.GOOGLE_MAPS), screen.getInstalledNavigationApps(plan))
        // Google Maps takes at most nine points: a plan of ten offers no app
        val longPlan = plan.copy(waypoints = List(8) { point(52.0 + it * 0.1, -1.5) })
        assertEquals(emptyList<MapProvider>(), screen.getInstalledNavigationApps(longPlan))
    }
}
