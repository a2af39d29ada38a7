/*
 * Drives the charger detail view model from a signed-in Koin app. Each test loads location 101 and
 * polls currentState until the wanted fields arrive. It then checks how the location is mapped,
 * the favourite round trip through the stub's favourites rows, which navigation apps are found
 * among the installed packages, and the live status after a session starts. setUp signs in and
 * confirms the view model before any test runs, and tearDown dismisses it before the Koin app
 * closes.
 */
package pelvanex.detail

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.account.AccountTestKoin
import app.charging6.ChargePointStatus
import app.charging6.NavigationApp
import app.graphql3.StartChargingSessionMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * J19, the charging location detail: the map sheet's view model, from the real Koin module, loads
 * a location from the backend stand-in and stores the driver's favourite.
 */
@RunWith(RobolectricTestRunner::class)
class ChargerDetailViewModelTest {

    private lateinit var app: AccountTestKoin
    private lateinit var viewModel: ChargerDetailViewModel

    @Before
    fun setUp() {
        app = AccountTestKoin()
        app.signIn("driver@example.com", "Password1!")
        // The view model is taken from Koin after sign-in, so it sees the signed-in driver;
        // userIsAuthed is asserted true below.
        viewModel = app.koin.get()
        viewModel.onConfirm()
    }

    @After
    fun tearDown() {
        viewModel.onDismiss()
        app.close()
    }

    /**
     * Polls condition every 20 ms for up to 15 s, idling Robolectric's main looper on each pass so
     * work posted to the main thread runs; past the deadline the assertion fails and names what
     * was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun aLocationShowsAndItsFavouriteIsStored() {
        viewModel.loadLocation("101")
        // Waits on both flags, so the availability value below is read only once live data has
        // stopped loading, not as soon as locationInfo appears.
        waitFor("the location") { viewModel.currentState.locationInfo != null && !viewModel.currentState.locationLiveDataIsLoading }

        val state = viewModel.currentState
        val info = state.locationInfo!!
        assertEquals("101", info.locationId)
        assertEquals("Juice Network", info.operatorName)
        assertEquals("1 Pancras Road, N1C 4AA", info.address)
        assertEquals("2/2", state.overviewAvailabilityValue)
        assertEquals("https://app.example/map/location/101", state.sharingLink!!.url)
        assertTrue(state.userIsAuthed)

        // Each change is checked against the stub's favourites rows, so the second step proves the
        // stored favourite is deleted.
        viewModel.setFavourite(true, "101")
        waitFor("the stored favourite") { app.stub.rows("favourites").any { it["location"] == "101" } }

        viewModel.setFavourite(false, "101")
        waitFor("the removed favourite") { app.stub.rows("favourites").none { it["location"] == "101" } }
    }

    @Test
    fun theNavigationAppPickerOffersTheInstalledAppsWithARouteToTheLocation() {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        listOf("com.waze", "com.google.android.apps.maps").forEach { name ->
            packages.installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
            })
        }

        viewModel.loadLocation("101")
        waitFor("the location") { viewModel.currentState.locationInfo != null }

        val state = viewModel.currentState
        // Apple Maps and TomTom have no Android package, and Sygic and Magic Earth are not installed
        assertEquals(listOf(NavigationApp.GOOGLE_MAPS, NavigationApp.WAZE), state.navigationApps)
        // GOOGLE_MAPS comes first although Waze was installed first, so the order comes from the
        // view model, not from install order.
        assertEquals(
            "https://www.google.com/maps/dir/?api=1&destination=51.5308,-0.1238&travelmode=driving",
            NavigationApp.GOOGLE_MAPS.buildUri(state.locationInfo!!.latLng),
        )
    }

    @Test
    fun theLiveStatusFollowsACharge() {
        viewModel.loadLocation("101")
        waitFor("the location") { viewModel.currentState.locationInfo != null }
        // A local function, so each poll reads currentState afresh; charge point pk 1001 is the
        // one the mutation below starts a session on.
        fun statusOfKx01() = viewModel.currentState.locationInfo!!.chargePoints.first { it.pk == 1001 }.status
        assertEquals(ChargePointStatus.AVAILABLE, statusOfKx01())

        runBlocking { app.koin.get<ApolloClient>().mutation(StartChargingSessionMutation(Optional.absent(), 1001)).execute() }

        // the location's status subscription reports the session, and the detail reloads the location
        waitFor("KX-01 to show occupied") { statusOfKx01() == ChargePointStatus.OCCUPIED }
    }
}
