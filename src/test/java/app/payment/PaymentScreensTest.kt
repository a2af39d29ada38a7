/*
 * Renders the payment screens through their destination composables inside AppTheme, with view
 * models injected by koinInject from an AccountTestKoin graph. setUp builds that graph for each
 * test and tearDown closes it. A test first sets any state it needs in the graph, such as a saved
 * token and chosen account id or a debt status, and only then sets the content. It then finds
 * nodes by text, test tag and scroll. Navigation callbacks are lambdas that record into local
 * lists or flags, so the tests assert what the screen asked to open without following it.
 */
package app.payment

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
import app.model.TicketStatus
import app.user.DebtStatusRepository
import ui.debtwarning.DebtWarningDestination
import app.account.AccountTestKoin
import app.analytics2.StringFormatter
import app.graphql3.LoginMutation
import app.model.UserToken
import app.strings.TranslationKey
import app.user.CurrentAccountIdRepository
import app.user.UserTokenRepository
import app.welvivia.list.WelviViaListDestination
import com.apollographql.apollo.ApolloClient
import designsystem.AppTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner

/**
 * The payment area's screens from their destinations, with view models from the real Koin module
 * against the backend stand-in: J16's charging history and J13's debt warning.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest {
    /**
     * Hosts the content in a ComponentActivity and provides the node finders and waitUntil used
     * below.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() = app.close()

    /**
     * The default no-op callbacks let each test pass only the callback it checks; the compose rule
     * takes setContent once per test, so each test calls this or setContent a single time.
     */
    private fun showHistory(onLogin: () -> Unit = {}, onReceipt: (String) -> Unit = {}) = rule.setContent {
        AppTheme { WelviViaListDestination(koinInject(), onLogin, onReceipt, {}) }
    }

    @Test
    fun historyShowsTotalsAndReceiptsAndOpensAFinishedOne() {
        runBlocking {
            // Logs in and saves the tokens before the content is set, so the screen's first load
            // is signed in.
            val logIn = app.koin.get<ApolloClient>().mutation(LoginMutation("driver@example.com", "Password1!")).execute().data!!.logIn!!
            app.koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
        }
        // The driver's only account, as the start's account picker selects it.
        app.koin.get<CurrentAccountIdRepository>().setAccountId("1")
        // Collects the receipt ids passed to onReceipt, in tap order.
        val opened = mutableListOf<String>()
        showHistory(onReceipt = { opened += it })

        // Receipt rows are tagged by payment id, so tag 3 appearing means the list has loaded;
        // loading goes through the backend, hence the long wait.
        rule.waitUntil(30_000) { rule.onAllNodesWithTag("3").fetchSemanticsNodes().isNotEmpty() }
        // the totals load apart from the receipts
        rule.waitUntil(30_000) { rule.onAllNodesWithText("120.5").fetchSemanticsNodes().isNotEmpty() }
        // The pending receipt is shown but takes no taps; the finished one, further down, opens.
        rule.onNodeWithTag("3").performClick()
        // Scrolls the scrollable node until the row tagged 1 is composed, so the tap below can
        // reach it.
        rule.onNode(hasScrollAction()).performScrollToNode(hasTestTag("1"))
        rule.onNodeWithTag("1").performClick()
        // Only "1" is recorded: the earlier tap on the pending receipt added nothing.
        assertEquals(listOf("1"), opened)
    }

    @Test
    fun signedOutDriverIsAskedToLogIn() {
        var loginAsked = false
        // No login happens in this test, so the history shows its sign-in prompt.
        showHistory(onLogin = { loginAsked = true })
        val text = app.koin.get<StringFormatter>()

        // Texts are looked up through StringFormatter, so the test follows whatever strings the
        // keys map to.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text.format(TranslationKey.LoginWelcome)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(text.format(TranslationKey.LoginButtonText)).performClick()
        assertEquals(true, loginAsked)
    }

    /** J13: a suspended payment method is told; reviewing closes the warning, then opens failed payments. */
    @Test
    fun suspendedDriverReviewsPaymentsOrPutsItOff() {
        // Set before setContent, so the destination's view model starts in the suspended state.
        app.koin.get<DebtStatusRepository>().setDebtStatus(TicketStatus.ESCALATED)
        val text = app.koin.get<StringFormatter>()
        val steps = mutableListOf<String>()
        rule.setContent {
            AppTheme {
                DebtWarningDestination(koinInject(), dismiss = { steps += "dismiss" }, navigateToFailedPayments = { steps += "failed payments" })
            }
        }

        rule.onNodeWithText(text.format(TranslationKey.DebtWarningPaymentMethodSuspendedTitle)).assertExists()
        rule.onNodeWithText(text.format(TranslationKey.DebtWarningPaymentMethodSuspendedText)).assertExists()
        rule.onNodeWithText(text.format(TranslationKey.DebtWarningReviewPayments)).performClick()
        // Reviewing calls dismiss and then the failed-payments navigation, in that order.
        assertEquals(listOf("dismiss", "failed payments"), steps)
        // Not now only dismisses, adding a third entry and no navigation.
        rule.onNodeWithText(text.format(TranslationKey.NotNow)).performClick()
        assertEquals(listOf("dismiss", "failed payments", "dismiss"), steps)
    }
}
