package app.charger.filters

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.evterel.repository.LocalSettingsRepository
import app.payment3.PaymentSheetManager
import org.junit.After
import org.junit.Assert.assertEquals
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
 * backend stand-in, the first commit's `ChargingLocationsListView`): a signed-in driver's favourite
 * is listed on the favourites page and its row opens the location's detail in the sheet; its star
 * removes the favourite; a driver who is not signed in is asked to log in on that page instead.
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

    private var loginRequests = 0

    private fun showListsOnTheFavouritesPage() {
        rule.setContent {
            val paymentSheet = koinInject<PaymentSheetManager>()
            val detailNavController = rememberNavController()
            NavHost(navController = rememberNavController(), startDestination = MAP_GRAPH_ROUTE) {
                mapGraph(paymentSheet, detailNavController, { loginRequests++ }, {})
            }
        }
        app.koin.get<LocalSettingsRepository>().setEnabled(true)
        val favouritesPage = hasText("chargingLocationsListFavouriteTitle")
        rule.waitUntil("the lists' page buttons", 20_000) {
            rule.onAllNodes(favouritesPage).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onAllNodes(favouritesPage)[0].performClick()
    }

    private fun signInWithTheFavourite() {
        app.signIn("driver@example.com", "Password1!")
        runBlocking { app.koin.get<ApolloClient>().mutation(AddFavouriteMutation("101")).execute() }
    }

    @Test
    fun aFavouritesRowOpensTheLocationsDetail() {
        signInWithTheFavourite()
        showListsOnTheFavouritesPage()

        val row = hasText("Pancras Road", substring = true)
        rule.waitUntil("the favourite's row", 20_000) { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(row)[0].performClick()
        rule.waitUntil("the location's detail", 20_000) {
            rule.onAllNodes(hasContentDescription("charging_details_favourite")).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun theStarOfAFavouritesRowRemovesTheFavourite() {
        signInWithTheFavourite()
        showListsOnTheFavouritesPage()

        // The row is tagged with its address and its text column with the location's id; the star sits beside the column
        val star = hasClickAction() and hasAnyAncestor(hasAnyChild(hasTestTag("101")))
        rule.waitUntil("the favourite's star", 20_000) { rule.onAllNodes(star, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(star, useUnmergedTree = true)[0].performClick()
        rule.waitUntil("the removed favourite", 20_000) { app.stub.rows("favourites").none { it["location"] == "101" } }
    }

    @Test
    fun aDriverWhoIsNotSignedInIsAskedToLogInOnTheFavouritesPage() {
        showListsOnTheFavouritesPage()

        val login = hasText("loginButtonText")
        rule.waitUntil("the log-in prompt", 20_000) { rule.onAllNodes(login).fetchSemanticsNodes().isNotEmpty() }
        // The prompt's button may sit below the half-open sheet's visible edge, so it is pressed through its click action
        rule.onAllNodes(login)[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
        assertEquals(1, loginRequests)
    }
}
