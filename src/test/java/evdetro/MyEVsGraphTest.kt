package evdetro

import androidx.activity.ComponentActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.account.signIn
import app.analytics2.StringFormatter
import app.strings.TranslationKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J28 through the My EVs graph as a nav host opens it, with the view models from the real Koin module and the
 * backend stand-in: the driver's EV, then an EV added by its registration (picked among those the lookup
 * offers), listed on return and removed.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MyEVsGraphTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
        app.signIn("driver@example.com", "Password1!")
    }

    @After
    fun tearDown() = app.close()

    private fun octoEvDbIds() = app.stub.rows("userVehicles").map { (it["octoEvDbId"] as Number).toInt() }

    @Test
    fun anEVIsAddedByItsRegistrationListedAndRemoved() {
        val strings = app.koin.get<StringFormatter>()
        rule.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "start") {
                composable("start") { LaunchedEffect(Unit) { navController.navigateToEvdeTroGraph() } }
                evdeTroGraph(navController)
            }
        }
        rule.waitUntilAtLeastOneExists(hasText("e+ 62 kWh"), 15_000)

        // the last page adds an EV: its registration, then the EVs the lookup offers
        rule.onNodeWithText("e+ 62 kWh").performTouchInput { swipeLeft() }
        rule.waitUntilAtLeastOneExists(hasSetTextAction(), 10_000)
        rule.onNode(hasSetTextAction()).performTextInput("ab12cde")
        rule.waitUntil(10_000) {
            runCatching { rule.onNodeWithText(strings.format(TranslationKey.Search)).assertIsEnabledNode() }.isSuccess
        }
        rule.onNodeWithText(strings.format(TranslationKey.Search)).performClick()
        rule.waitUntilAtLeastOneExists(hasText("Leaf 40 kWh"), 15_000)
        rule.onNodeWithText("Leaf 40 kWh").performClick()
        val done = strings.format(TranslationKey.CommonButtonWordDone)
        rule.waitUntilAtLeastOneExists(hasText(done), 15_000)
        assertEquals(listOf(1102, 1101), octoEvDbIds())

        // back on My EVs both are listed; the first page's EV is removed
        rule.onNodeWithText(done).performClick()
        rule.waitUntilAtLeastOneExists(hasText("e+ 62 kWh"), 15_000)
        rule.onNodeWithTag("RemoveEVButtonTestTag").performClick()
        rule.waitUntil(15_000) { octoEvDbIds() == listOf(1101) }
        rule.waitUntilAtLeastOneExists(hasText("40 kWh"), 15_000)
    }

    private fun androidx.compose.ui.test.SemanticsNodeInteraction.assertIsEnabledNode() =
        assert(androidx.compose.ui.test.isEnabled())
}
