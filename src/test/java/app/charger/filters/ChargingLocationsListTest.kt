package app.charger.filters

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.evterel.repository.LocalSettingsRepository
import app.payment3.PaymentSheetManager
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner
import app.graphql3.AddFavouriteMutation
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.runBlocking

/**
 * J20, the location lists in the map tab's sheet (mapGraph over the real Koin module and the
 * backend stand-in): a signed-in driver's favourite is listed, and its row opens the location's
 * detail in the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingLocationsListTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun aFavouritesRowOpensTheLocationsDetail() {
        app.signIn("driver@example.com", "Password1!")
        runBlocking { app.koin.get<ApolloClient>().mutation(AddFavouriteMutation("101")).execute() }

        rule.setContent {
            val paymentSheet = koinInject<PaymentSheetManager>()
            val detailNavController = rememberNavController()
            NavHost(navController = rememberNavController(), startDestination = MAP_GRAPH_ROUTE) {
                mapGraph(paymentSheet, detailNavController, {}, {})
            }
        }
        app.koin.get<LocalSettingsRepository>().setEnabled(true)

        val row = hasText("Pancras Road", substring = true)
        rule.waitUntil("the favourite's row", 20_000) { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(row)[0].performClick()
        rule.waitUntil("the location's detail", 20_000) {
            rule.onAllNodes(hasText("1 Pancras Road, N1C 4AA")).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
