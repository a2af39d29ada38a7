/*
 * Renders the failed-payments destination inside AppTheme, with koinInject supplying its view
 * model. Before each test, setUp builds a fresh Koin app and signs a driver in. Each test waits up
 * to thirty seconds for the unpaid charge's location name, because the list loads asynchronously.
 * One test records which id the row opens. The other sets the debt status first to change which
 * warning is shown.
 */
package app.debt2

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.AccountTestKoin
import app.payment.signInDriver
import app.analytics2.StringFormatter
import app.model.TicketStatus
import app.strings.TranslationKey
import app.user.DebtStatusRepository
import designsystem.AppTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner

/**
 * J13: the failed-payments list from its destination, with its view model from the real Koin
 * module against the backend stand-in, where the driver's last charge is still unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class FailedPaymentsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin
    private lateinit var text: StringFormatter

    @Before
    fun setUp() {
        app = AccountTestKoin()
        text = app.koin.get()
        app.signInDriver()
    }

    @After
    fun tearDown() = app.close()

    /**
     * Each test can pass its own details callback; the default ignores the tap.
     */
    private fun showList(onDetails: (Int) -> Unit = {}) = rule.setContent {
        AppTheme { FailedPaymentsDestination(koinInject(), navigateBack = {}, navigateToFailedPaymentDetails = onDetails) }
    }

    @Test
    fun unpaidChargeIsListedAndOpensItsDetails() {
        val opened = mutableListOf<Int>()
        showList { opened += it }

        rule.waitUntil(30_000) { rule.onAllNodesWithText("Moor Street Car Park").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(text.format(TranslationKey.FailedPaymentsWarning)).assertExists()
        rule.onNodeWithText("Moor Street Car Park").performClick()
        // A single entry of 3 shows the click opened details exactly once, with that charge's id.
        assertEquals(listOf(3), opened)
    }

    @Test
    fun escalatedDebtTellsTheCardIsSuspended() {
        // The status is set before setContent, so the list already sees ESCALATED when first
        // composed and the suspended-card text is expected.
        app.koin.get<DebtStatusRepository>().setDebtStatus(TicketStatus.ESCALATED)
        showList()

        rule.waitUntil(30_000) { rule.onAllNodesWithText("Moor Street Car Park").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(text.format(TranslationKey.FailedPaymentsCardSuspended)).assertExists()
    }
}
