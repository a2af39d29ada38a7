/*
 * Drives the route planner view model from Koin for a signed-in account whose location permission
 * and current location are set in setUp, reading each expected view state as it arrives through
 * await. The first test fills both charges, a destination from the place search and the toll
 * toggle, then calls calculateRoute. It checks the plan left in RoutePlanViewModel and the single
 * request recorded in app.stub's "plans" rows. The second signs in another account and expects the
 * no-EV error. The third loads a three-stop route from RouteRepository and checks the order
 * RouteSummaryBuilder gives its points.
 */
package routecalculator

import android.Manifest
import app.account.AccountTestKoin
import app.account.signIn
import app.analytics2.SearchApi
import app.analytics2.StringFormatter
import app.graphql2.DestinationInput
import app.graphql2.RoutePlanInput
import app.plunge.data.UserCurrentLocationInMemoryDataSource
import app.routing.model.RoutePlan.RoutePlanStatus
import app.strings.TranslationKey
import app.ui.RoutePlanViewModel
import charging.locations.list.SearchItemMapper
import charging.locations.list.SearchLocation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import route.data.RouteRepository
import routecalculator.ui.RoutePlannerViewModel
import routeplanning2.RouteSummaryBuilder

/**
 * The route planner as the map tab gets it from the real Koin module: the start from the user's
 * location, the EV from the user's vehicles, the destination from a picked place search result, and the
 * plan from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RoutePlannerTest {
    /**
     * Assigned in setUp; koin and strings read it on each access, so neither works before setUp
     * has run.
     */
    private lateinit var app: AccountTestKoin
    private val koin get() = app.koin
    private val strings get() = koin.get<StringFormatter>()

    @Before
    fun setUp() {
        app = AccountTestKoin()
        app.signIn("driver@example.com", "Password1!")
        // Permission and location are set before any planner is built, so its first states can
        // already offer the current location as the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        koin.get<UserCurrentLocationInMemoryDataSource>().set(LatLng(51.5074, -0.1278))
    }

    @After
    fun tearDown() {
        app.close()
    }

    /**
     * onConfirm is called once on the fetched view model before either planner test reads its
     * state.
     */
    private fun planner(): RoutePlannerViewModel = koin.get<RoutePlannerViewModel>().apply { onConfirm() }

    /**
     * Returns the first state from stateFlow that passes check, so several fields are read off one
     * state. After 10 000 ms withTimeout throws, and the test fails instead of hanging.
     */
    private suspend fun RoutePlannerViewModel.await(check: (RoutePlannerViewModel.ViewState) -> Boolean) =
        withTimeout(10_000) { stateFlow.first(check) }

    /** The city as the place search suggests it for the typed name. */
    private fun birmingham() = runBlocking { koin.get<SearchApi>().search("birmingham") }
        .first { it.name == "Birmingham" }.let { SearchItemMapper.map(it, SearchLocation.SearchLocationType.OTHER) }

    @Test
    fun plansFromTheCurrentLocationToAPickedPlaceWithTheUsersEV() = runBlocking {
        val planner = planner()
        // Vehicles and the location button can arrive in different emissions, so both are awaited
        // in one predicate.
        val ready = planner.await { it.userVehicles.isNotEmpty() && it.canShowLocationButton }
        assertEquals(strings.format(TranslationKey.RoutePlanningCurrentLocation), ready.startingLocationViewState.text)
        // the user's one EV, chosen as it is the last
        assertEquals(listOf(Triple("Nissan", "Leaf e+ 62 kWh", true)), ready.userVehicles.map { Triple(it.make, it.name, it.isActive) })
        assertFalse(ready.calculateRouteCTAViewState.enabled)

        // Charges are fractions. 0.6f reaches the recorded input as initialSocPerc 60, and 0.2f
        // below as arrivalSocPerc 20.
        planner.updateStartCharge(0.6f)
        planner.updateEndCharge(0.2f)
        planner.onLocationSearch(birmingham())
        val filled = planner.await { it.destinationLocationViewState.text == "Birmingham" && it.calculateRouteCTAViewState.enabled }
        assertEquals(0.6f, filled.startChargeViewState.percentage)
        assertEquals(0.2f, filled.endChargeViewState.percentage)
        // With avoid tolls on, the recorded request carries allowToll false.
        planner.toggleAvoidTolls(true)
        val toggled = planner.await { it.avoidTollsToggleViewState.isOn }
        assertFalse(toggled.soldabexToggleViewState.isOn)

        // calculateRoute reports through its callback, not a state, so the flag is polled every 50
        // ms for up to 10 s.
        var shown = false
        planner.calculateRoute { shown = true }
        withTimeout(10_000) { while (!shown) delay(50) }
        // Read only after the callback, once the calculated plan has been set here.
        val plan = koin.get<RoutePlanViewModel>().currentValue
        assertEquals(RoutePlanStatus.OK, plan.status)
        val steps = plan.result!!.single().steps
        assertEquals("Birmingham", steps.last().name)
        // the charges the user set are the plan's start and arrival targets, its EV the chosen one
        assertEquals(60, steps.first().departurePerc)
        // single() also checks that exactly one planning request was recorded.
        val input = app.stub.rows("plans").single()["input"] as Map<*, *>
        // Compared through Number.toInt because the recorded map may hold any numeric type.
        assertEquals(listOf(60, 20, 2), listOf("initialSocPerc", "arrivalSocPerc", "vehicleId").map { (input[it] as Number).toInt() })
        // avoiding tolls is asked for, and every network's chargers
        assertEquals(listOf(false, false), listOf(input["allowToll"], input["excludeNonEjnLocations"]))
    }

    @Test
    fun aUserWithoutAnEVIsToldToAddOneAndCannotCalculate() = runBlocking {
        // Signs a second account in over the one from setUp. The test relies on this account
        // having no EV.
        app.signIn("fleet@example.com", "Password2!")
        val planner = planner()
        planner.onLocationSearch(birmingham())
        val state = planner.await { it.noOrHybridEVError != null && it.destinationLocationViewState.text == "Birmingham" }
        assertEquals(strings.format(TranslationKey.RoutePlanningErrorNoEv), state.noOrHybridEVError)
        assertFalse(state.calculateRouteCTAViewState.enabled)
    }

    @Test
    fun theRouteOpensInANavigationAppFromOriginThroughWaypointsToDestination() = runBlocking {
        fun place(lat: Double, lon: Double, address: String) =
            DestinationInput(lat = Optional.present(lat), lon = Optional.present(lon), address = Optional.present(address))
        // By the checks below, the first destination is read as the start, the last as the
        // destination and the middle one as a waypoint.
        val input = RoutePlanInput(
            destinations = listOf(place(51.5074, -0.1278, "London, UK"), place(52.4068, -1.5197, "Coventry, UK"), place(53.4808, -2.2426, "Manchester, UK")),
            vehicleId = 2,
            pathSteps = Optional.present(true),
        )
        // Skips loading emissions. getOrThrow fails the test if loading ended in an error.
        val plan = koin.get<RouteRepository>().loadRoute(input).first { !it.isLoading() }.getOrThrow()
        koin.get<RoutePlanViewModel>().setRoutePlan(plan)

        val summary = koin.get<RouteSummaryBuilder>().buildRouteSummary(plan.result!!.single())!!
        assertEquals("London, UK", summary.startPoint!!.title)
        assertEquals("Manchester, UK", summary.destinationPoint.title)
        // The points must begin at the origin and end at the destination, with the waypoint held
        // once, not duplicated.
        val titles = summary.allPoints().map { it.title }
        assertEquals("London, UK", titles.first())
        assertEquals("Manchester, UK", titles.last())
        assertEquals(1, titles.count { it == "Coventry, UK" })
    }
}
