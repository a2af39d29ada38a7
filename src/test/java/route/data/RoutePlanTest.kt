/*
 * Plans routes through RouteRepository against the stub backend as a logged-in driver. It checks
 * how plans map into sections, steps and statuses, how failed statuses turn into error messages,
 * and how saved routes are stored, listed, reopened and removed. The plan helper feeds every test.
 * The saved-route tests then save that plan by its planId, through CyriViaRemoteDataSource or a
 * view model, and read it back. Each test gets a fresh AccountTestKoin in setUp, which tearDown
 * closes.
 */
package route.data

import app.account.AccountTestKoin
import app.analytics2.Logger
import app.analytics2.StringFormatter
import app.graphql2.DestinationInput
import app.graphql2.RoutePlanInput
import app.graphql3.LoginMutation
import app.model.UserToken
import app.presentation.format.ErrorMessageHelper
import app.presentation.format.ErrorViewStateFactory
import app.route.sharing.CyriViaRemoteDataSource
import app.routing.model.RoutePlan
import app.routing.model.RoutePlan.RoutePlanStatus
import app.savedroute.SavedRoutesViewModel
import app.strings.TranslationKey
import app.ui.RoutePlanViewModel
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routeplanning2.RouteErrorMessageBuilder
import soldabex.development.DevelopmentSettingsStore

/**
 * The route plan the planner asks for and the saved routes, as the real Koin module's RouteRepository and
 * saved-routes source map them from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RoutePlanTest {
    private lateinit var app: AccountTestKoin
    /**
     * A getter, not a stored value: app is only assigned in setUp, so reading it while the test
     * instance is built would throw for an uninitialised lateinit.
     */
    private val koin get() = app.koin

    @Before
    fun setUp() {
        app = AccountTestKoin()
        // Logs in through the Apollo mutation directly and saves the returned token pair in
        // UserTokenRepository before any test asks the repositories for data.
        runBlocking {
            val logIn = koin.get<ApolloClient>().mutation(LoginMutation("driver@example.com", "Password1!")).execute().data!!.logIn!!
            koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
        }
    }

    @After
    fun tearDown() {
        app.close()
    }

    private fun place(lat: Double, lon: Double, address: String) =
        DestinationInput(lat = Optional.present(lat), lon = Optional.present(lon), address = Optional.present(address))

    /**
     * Takes the first emission that is not loading and unwraps it with getOrThrow, so a failed
     * load fails the test instead of returning a plan; every plan here uses vehicle 1 and asks for
     * path steps.
     */
    private fun plan(vararg destinations: DestinationInput): RoutePlan = runBlocking {
        val input = RoutePlanInput(destinations = destinations.toList(), vehicleId = 1, pathSteps = Optional.present(true))
        koin.get<RouteRepository>().loadRoute(input).first { !it.isLoading() }.getOrThrow()
    }

    @Test
    fun planMapsSectionsStepsAndStatus() {
        val plan = plan(place(51.5074, -0.1278, "London, UK"), place(52.4862, -1.8904, "Birmingham, UK"))

        assertEquals(RoutePlanStatus.OK, plan.status)
        assertFalse(plan.isSaved)
        assertTrue(plan.planId.isNotEmpty())
        // Two destinations give one section, whose first and last steps carry the two addresses as
        // waypoints.
        val section = plan.result!!.single()
        assertEquals("London, UK", section.steps.first().name)
        assertEquals("Birmingham, UK", section.steps.last().name)
        assertTrue(section.steps.first().isWaypoint && section.steps.last().isWaypoint)
        assertTrue(section.totalDist > 0)
        // every step of a section shares the section's path indices
        assertEquals(1, section.steps.map { it.pathIndices }.distinct().size)
    }

    @Test
    fun failedPlansKeepTheirStatusAndGetTheirMessage() {
        val messages = koin.get<RouteErrorMessageBuilder>()
        val strings = koin.get<StringFormatter>()

        // A single destination is too few to plan, yet the call still yields a plan with status
        // INVALID rather than a thrown failure.
        val tooFew = plan(place(51.5074, -0.1278, "London, UK"))
        assertEquals(RoutePlanStatus.INVALID, tooFew.status)
        assertNull(tooFew.result?.takeIf { it.isNotEmpty() })
        assertEquals(
            strings.format(TranslationKey.RoutePlanningErrorTitle) to strings.format(TranslationKey.RoutePlanningErrorNotFound),
            messages.buildErrorMessage(tooFew.status),
        )

        // The second destination has an address but no coordinates, which the plan reports as
        // ADDRESS_NOT_FOUND.
        val nowhere = plan(place(51.5074, -0.1278, "London, UK"), DestinationInput(address = Optional.present("Nowhere")))
        assertEquals(RoutePlanStatus.ADDRESS_NOT_FOUND, nowhere.status)
        assertEquals(strings.format(TranslationKey.RoutePlanningErrorAddressNotFound), messages.buildErrorMessage(nowhere.status).second)
        assertEquals("", messages.buildErrorMessage(RoutePlanStatus.OK).second)
    }

    @Test
    fun savedRoutesListWhatWasSavedUntilRemoved() = runBlocking {
        val savedRoutes = koin.get<CyriViaRemoteDataSource>()
        val plan = plan(place(51.5074, -0.1278, "London, UK"), place(52.4862, -1.8904, "Birmingham, UK"))

        // fetchSharedRoute with the new planId returns true and saves the plan, as the single row
        // that fetchRoutes lists next shows.
        assertTrue(savedRoutes.fetchSharedRoute(plan.planId).first { !it.isLoading() }.getOrThrow())
        val saved = savedRoutes.fetchRoutes().first { !it.isLoading() }.getOrThrow().single()
        assertEquals(plan.planId, saved.uuid)
        assertEquals(listOf("London, UK", "Birmingham, UK"), saved.waypoints)
        // Nissan Leaf is the vehicle name stored for vehicle 1, the id the plan helper uses.
        assertEquals("Nissan Leaf", saved.vehicle)
        assertFalse(saved.shouldUseOnlyEjnChargers)

        assertTrue(savedRoutes.removeRoute(plan.planId).first { !it.isLoading() }.getOrThrow())
        assertEquals(emptyList<Any>(), savedRoutes.fetchRoutes().first { !it.isLoading() }.getOrThrow())
    }

    @Test
    fun savedRoutesScreenShowsChargesAndOptionsAndOpensTheRoute() = runBlocking {
        val plan = plan(place(51.5074, -0.1278, "London, UK"), place(52.4862, -1.8904, "Birmingham, UK"))
        // Saves the plan first, so the view model below has one saved route to list.
        koin.get<CyriViaRemoteDataSource>().fetchSharedRoute(plan.planId).first { !it.isLoading() }
        val strings = koin.get<StringFormatter>()
        val errors = ErrorViewStateFactory(strings, ErrorMessageHelper(koin.get(), strings, DevelopmentSettingsStore()))
        // Built by hand with a no-op Logger and an error factory over a fresh
        // DevelopmentSettingsStore; its other dependencies come from Koin.
        val viewModel = SavedRoutesViewModel(koin.get(), Logger { }, koin.get(), koin.get(), koin.get(), strings, errors, koin.get())

        viewModel.onConfirm()
        val route = withTimeout(10_000) { viewModel.stateFlow.first { it.savedRoutes.isNotEmpty() } }.savedRoutes.single()
        assertEquals(plan.planId, route.id)
        // charges show on the first and last waypoint only (the stand-in's defaults: 80% and 10%)
        assertEquals(listOf("London, UK" to "80%", "Birmingham, UK" to "10%"), route.waypoints.map { it.name to it.charge })
        // planned without tolls allowed and with every network
        assertEquals(listOf(strings.format(TranslationKey.RoutePlanningAvoidTollsToggle)), route.routeOptions)
        assertEquals("Nissan Leaf", route.ev)

        var opened = false
        // The callback only flips opened. The loop polls it every 50 ms for up to 10 s, and
        // afterwards the shared RoutePlanViewModel holds the reopened plan, marked saved.
        viewModel.openSavedRoute(plan.planId) { opened = true }
        withTimeout(10_000) { while (!opened) delay(50) }
        val cached = koin.get<RoutePlanViewModel>().currentValue
        assertEquals(RoutePlanStatus.OK, cached.status)
        assertTrue(cached.isSaved)
    }

    @Test
    fun thePlanScreenShowsTheChosenRouteAndSavesIt() = runBlocking {
        val plan = plan(place(51.5074, -0.1278, "London, UK"), place(52.4862, -1.8904, "Birmingham, UK"))
        // Entries at index 0 and 1 give the plan screen its start and destination names.
        koin.get<app.ui.RoutePlannerViewModel>().apply {
            addEntry("London, UK", 0, false)
            addEntry("Birmingham, UK", 1, false)
        }
        koin.get<RoutePlanViewModel>().setRoutePlan(plan)
        val strings = koin.get<StringFormatter>()
        val screen = koin.get<app.routeplan.ui.RoutePlanViewModel>()

        screen.onConfirm()
        val state = withTimeout(10_000) { screen.stateFlow.first { it.startLocation.isNotEmpty() } }
        assertEquals(strings.format(TranslationKey.RoutePlanningFromLocation, "London, UK"), state.startLocation)
        assertEquals(strings.format(TranslationKey.RoutePlanningToLocation, "Birmingham, UK"), state.destinationLocation)
        val steps = plan.result!!.single().steps
        // Stops count every step except the two ends: a plan of 2 steps shows 0, and one of 3
        // steps shows 1.
        assertEquals(strings.format(TranslationKey.RoutePlanningStops, (steps.size - 2).toString()), state.basicJourneyInfoViewState[1].label)
        // the start has no arrival charge and the end no departure charge
        assertNull(state.detailedJourneyInfoViewState.first().arrivalChargeViewState)
        assertNull(state.detailedJourneyInfoViewState.last().departureChargeViewState)

        // Passing the current isSavedRoute, false here, makes the toggle save the route; the wait
        // then sees the flag turn true before the stored row is read.
        screen.toggleSavedRoute(state.isSavedRoute)
        withTimeout(10_000) { screen.stateFlow.first { it.isSavedRoute } }
        assertEquals(plan.planId, koin.get<CyriViaRemoteDataSource>().fetchRoutes().first { !it.isLoading() }.getOrThrow().single().uuid)
    }
}
