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
import app.paymentmethods.ChallengeLocalDataSource
import applinks.AppLinkHandler
import applinks.AppLinkResolver
import kotlinx.coroutines.runBlocking
import settingsstore.StoredStringSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J12: the payment-methods graph as the dashboard's nav host holds it, with the real Koin module
 * against the backend stand-in, where the driver has a preferred Visa card and a direct debit, and a
 * Kraken account that is no member yet.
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
    }

    private fun showGraph() {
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
        showGraph()
        waitFor { rule.onAllNodesWithText("Visa **** 4242").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Dana Driver").assertExists()
        rule.onNodeWithText(text.format(TranslationKey.ViewPaymentMethodsActiveListHeader)).assertExists()
    }

    @Test
    fun aCardTheSheetCannotSetUpShowsThePaymentFailure() {
        showGraph()
        val sheets = app.koin.get<PaymentSheetManager>()
        sheets.paymentSheet = PaymentSheet(rule.activity) {
            sheets.onPaymentSheetResult(PaymentSheetResult.Failed(IllegalStateException("declined")))
        }
        waitFor { rule.onAllNodesWithText("Visa **** 4242").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(text.format(TranslationKey.AddPaymentCardButtonTitle)).performClick()

        waitFor { rule.onAllNodesWithText(text.format(TranslationKey.PaymentFailed)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Payment failed: An unexpected error occurred: IllegalStateException").assertExists()
    }

    @Test
    fun theCardCanBeDeletedOnceTheDirectDebitIsPreferred() {
        showGraph()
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

    @Test
    fun aCardWhoseSheetIsClosedAddsNothing() {
        showGraph()
        val sheets = app.koin.get<PaymentSheetManager>()
        // The stand-in's sheet, as the activity gives it the manager's result handler: it answers cancelled.
        sheets.paymentSheet = PaymentSheet(rule.activity, sheets::onPaymentSheetResult)
        waitFor { rule.onAllNodesWithText("Visa **** 4242").fetchSemanticsNodes().isNotEmpty() }
        val methods = app.stub.rows("paymentMethods").size
        rule.onNodeWithText(text.format(TranslationKey.AddPaymentCardButtonTitle)).performClick()

        waitFor { app.stub.rows("setupIntents").isNotEmpty() }
        rule.waitForIdle()
        assertEquals(0, rule.onAllNodesWithText(text.format(TranslationKey.PaymentFailed)).fetchSemanticsNodes().size)
        rule.onNodeWithText("Visa **** 4242").assertExists()
        // The set-up intent stays unused: no card is stored.
        assertEquals(methods, app.stub.rows("paymentMethods").size)
        assertEquals(1, app.stub.rows("setupIntents").size)
    }

    /** The link the OAuth page sends the browser back to, as the app-link handler takes it. */
    private fun openKrakenCallback(code: String) = runBlocking {
        val route = app.koin.get<AppLinkResolver>().resolve("/kraken-callback", mapOf("code" to code))!!
        app.koin.get<AppLinkHandler>().handleAppLink(route)
    }

    private fun waitForText(shown: String) = waitFor { rule.onAllNodesWithText(shown).fetchSemanticsNodes().isNotEmpty() }

    /** Kraken direct debit, where the driver's country offers payment options. */
    @Test
    fun theCallbackOfTheKrakenPageLeadsToTheAccountChoiceAndMembership() {
        // The profile's country, as the profile load stores it for a driver in Great Britain.
        app.koin.get<StoredStringSetting>().value = "GBR"
        showGraph()
        val addDirectDebit = text.format(TranslationKey.AddPaymentOptionsAddOctoButtonTitle)
        waitForText(addDirectDebit)
        rule.onNodeWithText(addDirectDebit).performClick()

        // The stand-in's OAuth page for the registration the app started, whose challenge the app keeps.
        waitFor { app.stub.rows("oauthChallenges").isNotEmpty() }
        val oauth = app.stub.rows("oauthChallenges").single()
        waitFor { app.koin.get<ChallengeLocalDataSource>().getChallenge() == oauth["challenge"] }
        openKrakenCallback(oauth["code"] as String)

        waitForText(text.format(TranslationKey.SelectAccountHeader))
        waitForText("A-1B2C3D4E")
        rule.onNodeWithText(text.format(TranslationKey.ContinueButtonTitle)).performClick()

        waitForText(text.format(TranslationKey.SelectAccountSuccessTitle))
        assertEquals(true, app.stub.rows("krakenAccounts").single()["membershipActive"])
        // Done goes back to the payment methods, which ask for no second choice.
        rule.onNodeWithText(text.format(TranslationKey.CommonButtonWordDone)).performClick()
        waitForText("Visa **** 4242")
        // the membership's direct debit is now one of the driver's payment methods
        waitForText(text.format(TranslationKey.ViewPaymentMethodsDirectDebitAccountNumberTitle) + " A-1B2C3D4E")
        rule.waitForIdle()
        assertEquals(0, rule.onAllNodesWithText(text.format(TranslationKey.SelectAccountHeader)).fetchSemanticsNodes().size)
    }
}
