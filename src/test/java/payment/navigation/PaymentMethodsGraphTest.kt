package payment.navigation

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.analytics2.StringFormatter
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
 * J12: the payment-methods graph as the dashboard's nav host holds it, with the real Koin module
 * against the backend stand-in, where the driver has a preferred Visa card and a direct debit.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsGraphTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin
    private lateinit var text: StringFormatter

    @Before
    fun setUp() {
        app = AccountTestKoin()
        text = app.koin.get()
        app.signInDriver()
        rule.setContent {
            val nav = rememberNavController()
            AppTheme {
                NavHost(nav, startDestination = "payment_methods_graph") {
                    paymentMethodsGraph(nav, app.koin.get<PaymentSheetManager>())
                }
            }
        }
    }

    @After
    fun tearDown() = app.close()

    private fun waitFor(predicate: () -> Boolean) = rule.waitUntil(30_000, predicate)

    @Test
    fun theDriversPaymentMethodsAreListed() {
        waitFor { rule.onAllNodesWithText("Visa **** 4242").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Dana Driver").assertExists()
        rule.onNodeWithText(text.format(TranslationKey.ViewPaymentMethodsActiveListHeader)).assertExists()
    }

    @Test
    fun aCardTheSheetCannotSetUpShowsThePaymentFailure() {
        val sheets = app.koin.get<PaymentSheetManager>()
        sheets.paymentSheet = PaymentSheet(rule.activity) {
            sheets.onPaymentSheetResult(PaymentSheetResult.Failed(IllegalStateException("declined")))
        }
        waitFor { rule.onAllNodesWithText("Visa **** 4242").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(text.format(TranslationKey.AddPaymentCardButtonTitle)).performClick()

        waitFor { rule.onAllNodesWithText(text.format(TranslationKey.PaymentFailed)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("An unexpected error occurred: IllegalStateException").assertExists()
    }

    @Test
    fun theCardCanBeDeletedOnceTheDirectDebitIsPreferred() {
        waitFor { rule.onAllNodesWithTag("2").fetchSemanticsNodes().isNotEmpty() }
        // The preferred card cannot be deleted; once it is no longer preferred, edit mode offers it.
        rule.onNodeWithText(text.format(TranslationKey.Remove)).performClick()
        rule.onNodeWithTag("2").performScrollTo().performClick()
        waitFor { rule.onAllNodesWithTag("delete 1").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("delete 1").performScrollTo().performClick()

        // The list shows again with the direct debit alone.
        waitFor {
            rule.onAllNodesWithText("Visa **** 4242").fetchSemanticsNodes().isEmpty() &&
                rule.onAllNodesWithText("Dana Driver").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
