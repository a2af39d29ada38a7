package welvivia

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.payment.signInDriver
import app.user.CurrentAccountIdRepository
import designsystem.AppTheme
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import welvivia.detail.addReceiptDeepLink

/**
 * J16: the charging-history graph as the shell's nav host holds it, with the real Koin module
 * against the backend stand-in: a receipt opened from the list, or from a receipt link, shows its
 * detail pane.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingHistoryGraphTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin
    private lateinit var nav: NavHostController

    @Before
    fun setUp() {
        app = AccountTestKoin()
        app.signInDriver()
        app.koin.get<CurrentAccountIdRepository>().setAccountId("1")
        rule.setContent {
            nav = rememberNavController()
            AppTheme {
                NavHost(nav, startDestination = "charging_history_graph") {
                    welviViaGraph(navigateToLogin = {}, navigateToWelviViaMap = {}, navigateBack = {})
                }
            }
        }
    }

    @After
    fun tearDown() = app.close()

    private fun waitForText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aReceiptTappedInTheListShowsItsChargeDetails() {
        rule.waitUntil(30_000) { rule.onAllNodesWithTag("3").fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasScrollAction()).performScrollToNode(hasTestTag("1"))
        rule.onNodeWithTag("1").performClick()

        waitForText("Kings Cross Hub")
        rule.onNodeWithText("1 Pancras Road").assertExists()
        rule.onNodeWithText("N1C 4AA").assertExists()
        rule.onNodeWithText("21.4", substring = true).assertExists()
    }

    @Test
    fun aReceiptLinkOpensTheReceiptStraightAway() {
        rule.runOnIdle { addReceiptDeepLink(nav, 1) }

        waitForText("Kings Cross Hub")
        rule.onNodeWithText("London").assertExists()
    }
}
