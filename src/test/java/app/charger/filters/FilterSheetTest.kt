package app.charger.filters

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.charging6.SocketType
import app.evterel.repository.EvteRelFilterRepository
import app.payment3.PaymentSheetManager
import com.mapbox.maps.extension.style.sources.generated.VectorSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner

/**
 * J17: the filter sheet as the map tab opens it from the quick filters' filters chip (mapGraph over
 * the real Koin module and the backend stand-in); its choices reach the charge filters and the map's
 * chargers request.
 */
@RunWith(RobolectricTestRunner::class)
class FilterSheetTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private lateinit var app: AccountTestKoin
    private val filters get() = app.koin.get<EvteRelFilterRepository>()

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() = app.close()

    private fun chargerTiles() = rule.activity.window.decorView.mapView()?.mapboxMap?.style
        ?.getSourceAs<VectorSource>("CHARGE_POINT_SOURCE_ID")?.tiles

    private fun openFilterSheet() {
        rule.setContent {
            val paymentSheet = koinInject<PaymentSheetManager>()
            val detailNavController = rememberNavController()
            NavHost(navController = rememberNavController(), startDestination = MAP_GRAPH_ROUTE) {
                mapGraph(paymentSheet, detailNavController, {}, {})
            }
        }
        // The filters chip is the quick filters' first chip.
        val chips = hasClickAction() and hasParent(hasTestTag("horizontal-scrolling-row"))
        rule.waitUntil("the quick filters", 20_000) { rule.onAllNodes(chips).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(chips)[0].performClick()
        rule.waitUntil("the filter sheet", 20_000) { rule.onAllNodes(hasText("filter_my_vehicles")).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun tapInSheet(text: String) {
        rule.onNode(hasScrollToNodeAction() and hasAnyDescendantText("filter_my_vehicles")).performScrollToNode(hasText(text))
        // The sheet's rows may sit below its visible edge, so they are pressed through their click action.
        rule.onAllNodes(hasText(text) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun hasAnyDescendantText(text: String) = androidx.compose.ui.test.hasAnyDescendant(hasText(text))

    @Test
    fun aSocketPickedInTheFilterSheetFiltersTheMapsChargers() {
        openFilterSheet()
        rule.waitUntil("the chargers' source", 20_000) { chargerTiles() != null }
        tapInSheet("socket_type_CCS")

        rule.waitUntil("the CCS filter", 10_000) { filters.types == setOf(SocketType.CCS) }
        rule.waitUntil("the CCS chargers' source", 20_000) {
            chargerTiles()?.single()?.let { it.contains("socket_groups") && it.contains("CCS") } == true
        }
    }

    @Test
    fun theOperatorsRowOpensTheOperatorsPage() {
        openFilterSheet()
        tapInSheet("select_operators")
        rule.waitUntil("the operators page", 20_000) { rule.onAllNodes(hasText("selected_operators")).fetchSemanticsNodes().isNotEmpty() }
        // The backend's operators stand as rows under "all operators"; the list composes only the
        // rows within its height, and the first one stands there.
        rule.waitUntil("the operators' rows", 20_000) { rule.onAllNodes(hasText("Juice Network")).fetchSemanticsNodes().isNotEmpty() }
    }
}
