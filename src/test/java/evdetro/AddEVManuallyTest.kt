package evdetro

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.account.signIn
import app.analytics2.StringFormatter
import app.strings.TranslationKey
import designsystem.AppTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J28: adding an EV by hand from My EVs (the graph as the nav host holds it), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddEVManuallyTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin
    private val strings get() = app.koin.get<StringFormatter>()

    @Before
    fun setUp() {
        app = AccountTestKoin()
        app.signIn("driver@example.com", "Password1!")
        rule.setContent {
            val nav = rememberNavController()
            AppTheme { NavHost(nav, startDestination = EVDETRO_GRAPH_ROUTE) { evdeTroGraph(nav) } }
        }
    }

    @After
    fun tearDown() = app.close()

    private fun waitFor(matcher: SemanticsMatcher) =
        rule.waitUntil(15_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String) {
        val matcher = hasText(text) and isEnabled()
        waitFor(matcher)
        rule.onAllNodes(matcher)[0].performClick()
    }

    @Test
    fun anEVPickedByMakeModelAndVersionIsAddedAndListed() {
        waitFor(hasText("e+ 62 kWh"))
        // the toolbar's add button joins the header once the EVs' state has loaded
        waitFor(hasTestTag("Trailing header button"))
        rule.onNodeWithTag("Trailing header button").performClick()
        tap(strings.format(TranslationKey.AddEvManuallyButtonText))

        tap("Tesla")
        // Tesla has one model, picked at once; of its versions the driver picks one, which has one model date
        tap("Long Range AWD")
        tap(strings.format(TranslationKey.AddEvButtonText))
        tap(strings.format(TranslationKey.CommonButtonWordDone))

        // back on My EVs, the added EV is among the pages (the pager comes back to the page it showed)
        waitFor(hasText("Long Range AWD"))
        rule.onNode(hasText("Model 3")).assertExists()
        assertEquals(listOf(1102L, 1201L), app.stub.rows("userVehicles").map { (it["octoEvDbId"] as Number).toLong() }.sorted())
    }
}
