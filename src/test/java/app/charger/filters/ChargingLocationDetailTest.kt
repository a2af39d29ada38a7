package app.charger.filters

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.routeplan.ui.RoutePlanViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner
import pelvanex.detail.ChargerDetailViewModel
import routecalculator.ui.RoutePlannerViewModel
import search2.SearchViewModel as RouteSearchViewModel

/**
 * J19, the location detail in the map's sheet through its nav host: over the real Koin module and
 * the backend stand-in, the sheet shows a stored location with its pricing and its charge points'
 * live status, a tapped charge point opens its own detail, and the favourite toggle stores and
 * removes the favourite, or asks a driver who is not signed in to log in.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingLocationDetailTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private lateinit var app: AccountTestKoin
    private lateinit var viewModel: ChargerDetailViewModel
    private var loginRequests = 0

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() {
        viewModel.onDismiss()
        app.close()
    }

    private fun showLocation(id: String) {
        viewModel = app.koin.get()
        viewModel.onConfirm()
        viewModel.loadLocation(id)
        rule.setContent {
            LocationDetailSheet(viewModel, navigateToLogin = { loginRequests++ })
        }
        rule.waitUntil("the location", 20_000) {
            rule.onAllNodes(hasText("1 Pancras Road, N1C 4AA")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    private fun waitForStub(what: String, condition: () -> Boolean) = rule.waitUntil(what, 20_000) { condition() }

    @Test
    fun theSheetShowsTheLocationAndItsFavouriteToggleStoresAndRemovesIt() {
        app.signIn("driver@example.com", "Password1!")
        showLocation("101")

        rule.waitUntil("the signed-in driver", 20_000) { viewModel.currentState.userIsAuthed }
        rule.onNodeWithContentDescription("charging_details_favourite").performClick()
        waitForStub("the stored favourite") { app.stub.rows("favourites").any { it["location"] == "101" } }

        rule.onNodeWithContentDescription("charging_details_favourite").performClick()
        waitForStub("the removed favourite") { app.stub.rows("favourites").none { it["location"] == "101" } }
        assertEquals(0, loginRequests)
    }

    @Test
    fun theSheetShowsTheLocationsPricingAndLiveStatusAndATappedChargePointOpensItsDetail() {
        showLocation("101")

        // the partnered location's pricing section, whose info action opens the pricing explainer
        assertTrue(rule.onAllNodes(hasText("pricingTitle")).fetchSemanticsNodes().isNotEmpty())
        // both of the stand-in's charge points at this location are available
        rule.waitUntil("the live status", 20_000) {
            rule.onAllNodes(hasText("mapInfoAvailableTitle", substring = true)).fetchSemanticsNodes().size == 2
        }
        rule.onNode(hasText("KX-02")).performScrollTo().performClick()

        // the charge point's own detail: its reference, its status and its socket at the network's price
        rule.waitUntil("the charge point's detail", 20_000) {
            rule.onAllNodes(hasText("chargePointReference")).fetchSemanticsNodes().isNotEmpty()
        }
        assertTrue(rule.onAllNodes(hasText("KX-02")).fetchSemanticsNodes().isNotEmpty())
        assertTrue(rule.onAllNodes(hasText("ejnPricing")).fetchSemanticsNodes().isNotEmpty())
        // the location's own screen is left behind on the nav host's back stack
        rule.waitUntil("the location's charge point list left", 20_000) {
            rule.onAllNodes(hasText("KX-01")).fetchSemanticsNodes().isEmpty()
        }
    }

    @Test
    fun theChargePointDetailStartsInAppChargingForASignedInDriver() {
        app.signIn("fleet@example.com", "Password2!")
        showLocation("101")
        rule.waitUntil("the signed-in driver", 20_000) { viewModel.currentState.userIsAuthed }
        rule.waitUntil("the live status", 20_000) {
            rule.onAllNodes(hasText("mapInfoAvailableTitle", substring = true)).fetchSemanticsNodes().size == 2
        }
        rule.onNode(hasText("KX-02")).performScrollTo().performClick()
        rule.waitUntil("the charge button", 20_000) { rule.onAllNodes(hasText("startCharging")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("startCharging")).performScrollTo().performClick()

        // the in-app charging flow opens on the tapped charge point: start, and the paying account where the picker asks
        rule.waitUntil("the start", 20_000) { rule.onAllNodes(hasText("renneLioCtaStartButtonText")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("renneLioCtaStartButtonText")).performClick()
        rule.waitUntil("the accounts or the session", 20_000) {
            rule.onAllNodes(hasText("Finn Fleet")).fetchSemanticsNodes().isNotEmpty() || app.stub.rows("sessions").any { (it["evse"] as Number).toLong() == 1002L }
        }
        if (rule.onAllNodes(hasText("Finn Fleet")).fetchSemanticsNodes().isNotEmpty()) {
            rule.onNode(hasText("Finn Fleet")).performClick()
            rule.onNode(hasText("account_picker_confirm")).performClick()
        }
        waitForStub("the session on KX-02") { app.stub.rows("sessions").any { (it["evse"] as Number).toLong() == 1002L } }
        assertEquals(0, loginRequests)
    }

    @Test
    fun aDriverWhoIsNotSignedInIsAskedToLogInInsteadOfChargingFromTheChargePointDetail() {
        showLocation("101")
        rule.waitUntil("the live status", 20_000) {
            rule.onAllNodes(hasText("mapInfoAvailableTitle", substring = true)).fetchSemanticsNodes().size == 2
        }
        rule.onNode(hasText("KX-01")).performScrollTo().performClick()
        rule.waitUntil("the charge button", 20_000) { rule.onAllNodes(hasText("startCharging")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("startCharging")).performScrollTo().performClick()

        rule.waitForIdle()
        assertEquals(1, loginRequests)
        assertTrue(app.stub.rows("sessions").isEmpty())
    }

    @Test
    fun aDriverWhoIsNotSignedInIsAskedToLogInInsteadOfStoringAFavourite() {
        showLocation("101")
        rule.onNodeWithContentDescription("charging_details_favourite").performClick()

        rule.waitForIdle()
        assertEquals(1, loginRequests)
        assertTrue(app.stub.rows("favourites").none { it["location"] == "101" })
    }
}

/** The map sheet showing the location detail over [viewModel], as the map tab places it. */
@Composable
internal fun LocationDetailSheet(viewModel: ChargerDetailViewModel, navigateToLogin: () -> Unit) = MapSheet(
    navHostController = rememberNavController(),
    stripePaymentSheetHandler = koinInject(),
    evteRelDetailsViewModel = viewModel,
    navigateToLogin = navigateToLogin,
    routeCalculatorViewModel = koinInject<RoutePlannerViewModel>(),
    routeSearchViewModel = koinInject<RouteSearchViewModel>(),
    routePlanViewModel = koinInject<RoutePlanViewModel>(),
    onExpand = {},
    navigateToEvdeTro = {},
    chargingLocationsListViewModel = koinInject(),
    onChargePointClick = {},
    sheetType = MapSheetType.MeldaVan,
    pendingOverlayRequest = null,
    startDestination = "",
    selectedIndex = null,
    onSelectedIndexChange = {},
    onOpenChargingLocationsList = {},
)
