/*
 * Runs the failed-payments navigation graph in a bare NavHost, backed by AccountTestKoin's
 * container and signed in as the driver. setUp builds the container and signs in, then gives
 * PaymentSheetManager a sheet whose callback reports Completed, and only then composes. Because of
 * that order, the graph receives the manager with the stubbed sheet already set. The test opens
 * the unpaid charge, taps pay now and expects a failure, because the stub still reports the charge
 * unpaid. tearDown closes the container after each test.
 */
package debt.failedpayment

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.analytics2.StringFormatter
import app.debt2.failedPaymentsGraph
import app.payment.signInDriver
import app.payment3.PaymentSheetManager
import app.strings.TranslationKey
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import designsystem.AppTheme
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J13: the failed-payments graph as the dashboard's nav host holds it, with the real Koin module
 * against the backend stand-in, where the driver's last charge is unpaid and a retry answers unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class FailedPaymentDetailsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin
    private lateinit var text: StringFormatter

    @Before
    fun setUp() {
        app = AccountTestKoin()
        text = app.koin.get()
        app.signInDriver()
        val sheets = app.koin.get<PaymentSheetManager>()
        // The customer completes the sheet; the server still finds the payment unpaid.
        sheets.paymentSheet = PaymentSheet(rule.activity) { sheets.onPaymentSheetResult(PaymentSheetResult.Completed) }
        rule.setContent {
            val nav = rememberNavController()
            AppTheme {
                NavHost(nav, startDestination = "failed_payments_graph") {
                    failedPaymentsGraph(nav, sheets)
                }
            }
        }
    }

    @After
    fun tearDown() = app.close()

    /**
     * Waits up to 30 seconds; substring lets a test match only part of a longer message.
     */
    private fun waitForText(value: String, substring: Boolean = false) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(value, substring).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun anUnpaidChargeOpensItsDetailsAndARetryThatStaysUnpaidShowsTheFailure() {
        waitForText("Moor Street Car Park")
        rule.onNodeWithText("Moor Street Car Park").performClick()

        val payNow = text.format(TranslationKey.FailedPaymentDetailsButtonPayNowText)
        waitForText(payNow)
        // The card shown is the stub's payment method for this driver.
        waitForText("Visa **** 4242")
        rule.onNodeWithText(payNow).performClick()

        // The sheet reported Completed, yet the server's unpaid answer must still surface as a
        // failure.
        waitForText("Processing failed", substring = true)
    }
}
