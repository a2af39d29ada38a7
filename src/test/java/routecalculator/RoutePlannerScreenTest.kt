/*
 * Exercises the route planner's Compose screens with a signed-in driver whose location permission
 * is granted and whose current location is set in memory. Plans come either from the UI, by
 * picking two places and pressing calculate, or from RouteRepository, handed to the shared
 * RoutePlanViewModel before the plan screen is composed. Checks then read the composed text, the
 * stub's stored rows, the activity started for navigation, the map layer group and the route
 * paths. Every wait polls the semantics tree with a timeout and a label.
 */
package routecalculator

import android.Manifest
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.filter
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.account.signIn
import app.analytics2.StringFormatter
import app.charging6.MapLayerGroup
import app.chargers.ChargersViewModel
import app.chargers.MapRoutePathsRepository
import app.graphql2.DestinationInput
import app.graphql2.RoutePlanInput
import app.plunge.data.UserCurrentLocationInMemoryDataSource
import app.routing.model.RoutePlan.RoutePlanStatus
import app.strings.TranslationKey
import app.ui.RoutePlanViewModel
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import route.data.RouteRepository

/**
 * The map sheet's route planner over the real Koin module and the backend stand-in. J26: the user
 * picks the start and the destination in the planner's place search and calculates the plan, which
 * opens the plan screen with its summary and steps; the plan screen's start opens the route in a
 * navigation app through its charger stop, and leaving it takes the route off the map.
 * J27: a route saved from the plan screen's view model lists in the planner's saved routes, and
 * its menu removes it.
 */
@RunWith(RobolectricTestRunner::class)
class RoutePlannerScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private lateinit var app: AccountTestKoin
    /**
     * Read from Koin on each access, because app is only assigned in setUp.
     */
    private val strings get() = app.koin.get<StringFormatter>()

    @Before
    fun setUp() {
        app = AccountTestKoin()
        app.signIn("driver@example.com", "Password1!")
        // Grants fine location through Robolectric's shadow application and puts the current
        // location at the London coordinates the tests also use as a start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        app.koin.get<UserCurrentLocationInMemoryDataSource>().set(LatLng(51.5074, -0.1278))
    }

    @After
    fun tearDown() = app.close()

    private fun place(lat: Double, lon: Double, address: String) =
        DestinationInput(lat = Optional.present(lat), lon = Optional.present(lon), address = Optional.present(address))

    /**
     * Waits up to 20 s for any node whose text contains text, so a longer label such as a
     * formatted summary also matches; the quoted text names the wait in its timeout message.
     */
    private fun waitFor(text: String) = rule.waitUntil("\"$text\"", 20_000) {
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Taps the field that shows [field], types [query] in the search and picks [place]. */
    private fun pick(field: String, query: String, place: String) {
        waitFor(field)
        rule.onNodeWithText(field).performClick()
        // Typing waits until some node with a set-text action exists after the tap on the field.
        rule.waitUntil("the search field", 20_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput(query)
        waitFor(place)
        rule.onNodeWithText(place).performClick()
        // Waits once more on place after the pick, so the caller's next step starts only while
        // that text still shows somewhere.
        waitFor(place)
    }

    @Test
    fun plansTheRouteBetweenTwoPickedPlaces() {
        rule.setContent {
            RoutePlannerSheet(rememberNavController(), koinInject(), koinInject(), {}, {})
        }
        // The planner is treated as ready once this vehicle label appears.
        waitFor("Leaf e+ 62 kWh")
        pick(strings.format(TranslationKey.RoutePlanningCurrentLocation), "manchester", "Manchester")
        pick(strings.format(TranslationKey.RoutePlanningChooseDestination), "birmingham", "Birmingham")

        // the start and arrival charges, set on the planner's two sliders
        val hasProgress = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)
        // Both sliders must exist before indexing: the first sets the start charge and the second
        // the arrival charge, as the stored input below confirms.
        rule.waitUntil("the planner's sliders", 20_000) { rule.onAllNodes(hasProgress).fetchSemanticsNodes().size >= 2 }
        val sliders = rule.onAllNodes(hasProgress)
        // Progress values of 0.6 and 0.2 reach the backend as initialSocPerc 60 and arrivalSocPerc
        // 20, read back from the single stored plan's input.
        sliders[0].performScrollTo().performSemanticsAction(SemanticsActions.SetProgress) { it(0.6f) }
        sliders[1].performScrollTo().performSemanticsAction(SemanticsActions.SetProgress) { it(0.2f) }
        val calculate = hasText(strings.format(TranslationKey.RoutePlanningCalculateRoute)) and hasClickAction()
        // The click waits until the calculate button is enabled, since a disabled button would
        // ignore it.
        rule.waitUntil("the enabled calculate button", 20_000) { rule.onAllNodes(calculate and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(calculate).performScrollTo().performClick()
        val plans = app.koin.get<RoutePlanViewModel>()
        // planId is empty until a plan arrives, so a non-empty id marks the calculation as done.
        rule.waitUntil("the plan", 20_000) { plans.currentValue.planId.isNotEmpty() }
        assertEquals(RoutePlanStatus.OK, plans.currentValue.status)
        val steps = plans.currentValue.result!!.single().steps
        assertEquals(listOf("Manchester", "Birmingham"), listOf(steps.first().name, steps.last().name))
        val input = app.stub.rows("plans").single()["input"] as Map<*, *>
        assertEquals(listOf(60, 20), listOf("initialSocPerc", "arrivalSocPerc").map { (input[it] as Number).toInt() })

        // the plan screen opens over the planner with the plan's summary and steps
        waitFor(strings.format(TranslationKey.RoutePlanningStops, "0"))
        waitFor(strings.format(TranslationKey.RoutePlanningToLocation, "Birmingham"))
        rule.onNodeWithText(strings.format(TranslationKey.RoutePlanningStartRoute)).assertExists()
        // The arrival charge shown is the last step's arrivalPerc, formatted into its translation.
        rule.onNodeWithText(strings.format(TranslationKey.RoutePlanningArrivalCharge, steps.last().arrivalPerc.toString())).assertExists()
    }

    @Test
    fun theStartButtonOpensThePlanThroughItsChargerInTheNavigationApp() {
        // Vehicle 2 starting at 40% from London to Manchester gives a plan with exactly one
        // charger step; the single call below fails the test otherwise.
        val plan = runBlocking {
            val input = RoutePlanInput(
                destinations = listOf(place(51.5074, -0.1278, "London, UK"), place(53.4808, -2.2426, "Manchester, UK")),
                vehicleId = 2,
                initialSocPerc = Optional.present(40),
            )
            app.koin.get<RouteRepository>().loadRoute(input).first { !it.isLoading() }.getOrThrow()
        }
        app.koin.get<RoutePlanViewModel>().setRoutePlan(plan)
        val stop = plan.result!!.single().steps.single { it.isCharger }
        val maps = "com.google.android.apps.maps"
        // Google Maps is installed in the shadow package manager, so the start button has a
        // navigation app to open.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(
            PackageInfo().apply { packageName = maps; applicationInfo = ApplicationInfo().apply { packageName = maps; enabled = true } },
        )
        rule.setContent { RoutePlanDestination(koinInject(), navigateBack = {}, closeRoutePlanner = {}) }

        // the charger stop with its network and the charge it leaves with, and one stop in the summary
        waitFor(stop.charger!!.networkName)
        rule.onNodeWithText(stop.name).assertExists()
        rule.onNodeWithText(strings.format(TranslationKey.RoutePlanningDepartureCharge, stop.departurePerc.toString())).assertExists()
        rule.onNodeWithText(strings.format(TranslationKey.RoutePlanningStops, "1")).assertExists()

        rule.onNodeWithText(strings.format(TranslationKey.RoutePlanningStartRoute)).performClick()
        // Reads the intent that the click started from the shadow activity; its data is the
        // directions URL.
        val url = shadowOf(rule.activity).nextStartedActivity.data.toString()
        // The URL runs from the first destination to the last, with the charger stop's coordinates
        // as the one waypoint.
        assertEquals(
            "https://www.google.com/maps/dir/?api=1&origin=51.5074,-0.1278&destination=53.4808,-2.2426&travelmode=driving&waypoints=${stop.lat},${stop.lon}",
            url,
        )
    }

    @Test
    fun leavingThePlanTakesItsRouteOffTheMap() {
        val plan = runBlocking {
            val input = RoutePlanInput(destinations = listOf(place(51.5074, -0.1278, "London, UK"), place(52.4862, -1.8904, "Birmingham, UK")), vehicleId = 2)
            app.koin.get<RouteRepository>().loadRoute(input).first { !it.isLoading() }.getOrThrow()
        }
        app.koin.get<RoutePlanViewModel>().setRoutePlan(plan)
        var back = false
        // navigateBack only records that it ran, so the test can wait for the back press to finish
        // before checking the map.
        rule.setContent { RoutePlanDestination(koinInject(), navigateBack = { back = true }, closeRoutePlanner = {}) }
        val layer = app.koin.get<ChargersViewModel>()
        val paths = app.koin.get<MapRoutePathsRepository>()
        waitFor(strings.format(TranslationKey.RoutePlanningStops, "0"))
        // While the plan screen shows, the chargers layer is in ROUTE_PLAN. After back, it returns
        // to CHARGERS, the route paths are empty and the shared plan's id is cleared.
        assertEquals(MapLayerGroup.ROUTE_PLAN, layer.currentValue)

        rule.onNodeWithContentDescription(strings.format(TranslationKey.CommonBack)).performClick()
        rule.waitUntil("back", 10_000) { back }
        assertEquals(MapLayerGroup.CHARGERS, layer.currentValue)
        assertEquals(emptyList<Any>(), runBlocking { paths.getRoutePaths().first() })
        assertEquals("", app.koin.get<RoutePlanViewModel>().currentValue.planId)
    }

    @Test
    fun aSavedRouteListsAndIsRemoved() {
        // Saves the plan through the plan screen's view model before anything is composed, so the
        // planner's saved routes already hold one entry.
        runBlocking {
            val input = RoutePlanInput(destinations = listOf(place(51.5074, -0.1278, "London, UK"), place(52.4862, -1.8904, "Birmingham, UK")), vehicleId = 2)
            val plan = app.koin.get<RouteRepository>().loadRoute(input).first { !it.isLoading() }.getOrThrow()
            app.koin.get<RoutePlanViewModel>().setRoutePlan(plan)
            val planScreen = app.koin.get<app.routeplan.ui.RoutePlanViewModel>()
            planScreen.toggleSavedRoute(false)
            withTimeout(10_000) { planScreen.stateFlow.first { it.isSavedRoute } }
        }
        rule.setContent {
            RoutePlannerSheet(rememberNavController(), koinInject(), koinInject(), {}, {})
        }
        val link = strings.format(TranslationKey.RoutePlanningSavedRoutesTitle)
        waitFor(link)
        rule.onNodeWithText(link).performScrollTo().performClick()

        waitFor("Birmingham, UK")
        // Clicks the first clickable child inside the clickable row for the saved route, which
        // opens the menu holding Remove.
        rule.onNode(hasText("Birmingham, UK", substring = true) and hasClickAction())
            .onChildren().filter(hasClickAction()).onFirst().performClick()
        val remove = strings.format(TranslationKey.Remove)
        waitFor(remove)
        rule.onNodeWithText(remove).performClick()
        // The empty-list text appearing confirms the removal.
        waitFor(strings.format(TranslationKey.RoutePlanningNoSavedRoutesText))
    }
}
