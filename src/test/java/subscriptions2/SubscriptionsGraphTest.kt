/*
 * Hosts subscriptionsGraph in a NavHost whose controller the test keeps, for a driver signed in
 * before each test. Every screen is found by translated text formatted through StringFormatter.
 * openOffer composes the graph, opens an operator's offer and presses subscribe; the tests then
 * follow the alert that comes next, which is a period confirmation, a trial warning or a debt
 * warning. payTheSubscriptionFees edits app.stub's "payments" rows directly, marking subscription
 * period payments FINALISED. The list then shows the membership as active. The cancel test enrols
 * through the Apollo mutation before composing, so the graph opens on an active subscription.
 */
package subscriptions2

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.analytics2.StringFormatter
import app.graphql3.EnrolAccountInCPOSubscriptionMutation
import app.model.TicketStatus
import app.payment.signInDriver
import app.strings.TranslationKey
import app.user.DebtStatusRepository
import com.apollographql.apollo.ApolloClient
import designsystem.AppTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J14: the subscriptions graph as the dashboard's nav host holds it, with the real Koin module
 * against the backend stand-in (offers CityCharge, monthly, and Roadside Volts, monthly with a one-month trial).
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsGraphTest {
    /**
     * Supplies the ComponentActivity whose back dispatcher the first test presses. setContent may
     * be called only once per test, so a test calls either showGraph or openOffer, never both.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin
    private val text by lazy { app.koin.get<StringFormatter>() }
    /**
     * Assigned during composition, so it is usable only after showGraph.
     */
    private lateinit var nav: NavHostController
    /**
     * Set by navigateToResolveDebt and polled by the debt test.
     */
    private var resolveDebtOpened = false

    /** The seeded driver is signed in on a fresh stand-in before each test. */
    @Before
    fun signInTheDriver() {
        app = AccountTestKoin().also { it.signInDriver() }
    }

    @After
    fun closeTheStandIn() = app.close()

    private fun showGraph() = rule.setContent {
        nav = rememberNavController()
        AppTheme {
            NavHost(nav, startDestination = "subscriptions_graph") {
                // Offer and subscription callbacks navigate inside this host. Only resolve-debt is
                // captured, as a flag, and dismissFlow does nothing.
                subscriptionsGraph(
                    dismissFlow = {},
                    navigateBack = { nav.popBackStack() },
                    navigateToViewSubscriptionOffer = nav::navigateToSubscription,
                    navigateToViewSubscription = nav::navigateToViewSubscription,
                    navigateToResolveDebt = { resolveDebtOpened = true },
                )
            }
        }
    }

    /**
     * Polls up to 30 s for any node with the text. substring is for texts formatted with an empty
     * argument in place of a value the test does not know.
     */
    private fun waitFor(shown: String, substring: Boolean = false) = rule.waitUntil(30_000) {
        rule.onAllNodesWithText(shown, substring = substring).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Composes the graph itself, so a test that calls this must not call showGraph too.
     */
    private fun openOffer(operator: String) {
        showGraph()
        waitFor(operator)
        rule.onNodeWithText(operator).performClick()
        waitFor(text.format(TranslationKey.SubscriptionsSubscribeButtonText))
        rule.onNodeWithText(text.format(TranslationKey.SubscriptionsSubscribeButtonText)).performClick()
    }

    /** The first period's fee, as a payment taken outside the app would settle it. */
    private fun payTheSubscriptionFees() =
        app.stub.rows("payments").filter { it["kind"] == "SubscriptionPeriodPaymentType" }.forEach { it["status"] = "FINALISED" }

    @Test
    fun anOfferSubscribedToMovesToTheActiveListOnceItsFeeIsPaid() {
        openOffer("CityCharge")
        // The confirmation titled for a period of "1" month; Continue accepts it.
        waitFor(text.format(TranslationKey.SubscribePeriodMonthsAlertTitle, "1"))
        rule.onNodeWithText(text.format(TranslationKey.ContinueButtonTitle)).performClick()

        waitFor(text.format(TranslationKey.SubscribeSuccessTitle))
        rule.onNodeWithText(text.format(TranslationKey.CommonButtonWordDone)).performClick()
        // the fee is unpaid (no payment is taken here): the membership is pending, no subscription is active
        waitFor(text.format(TranslationKey.SubscriptionsNoActive))

        // paid, it is active: the list shows it with its renewal date when it loads again, back from the offer
        payTheSubscriptionFees()
        // Opening the offer and pressing back makes the list load again, now after the fee is
        // marked paid.
        rule.onNodeWithText("CityCharge").performClick()
        waitFor(text.format(TranslationKey.SubscriptionsSubscribeButtonText))
        // The back press goes through the activity's dispatcher on the UI thread, as a system back
        // would.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor(text.format(TranslationKey.SubscriptionsRenewalDate, ""), substring = true)
    }

    @Test
    fun anOfferWithATrialWarnsOfTheTrialBeforeSubscribing() {
        openOffer("Roadside Volts")
        waitFor(text.format(TranslationKey.SubscribeFreeTrialAlertTitle))
        // assertExists fails unless the whole trial text, with these arguments filled in, is
        // shown.
        rule.onNodeWithText(text.format(TranslationKey.SubscribeFreeTrialMonthsAlertText, text.format(TranslationKey.ContinueButtonTitle), "1", "1"))
            .assertExists()
    }

    @Test
    fun unresolvedDebtBlocksSubscribingAndLeadsToFailedPayments() {
        // Debt is set before the offer opens, so subscribing leads to the debt alert instead of
        // the period confirmation.
        app.koin.get<DebtStatusRepository>().setDebtStatus(TicketStatus.ISSUED)
        openOffer("CityCharge")
        waitFor(text.format(TranslationKey.SubscribeDebtAlertTitle))
        // The resolve action must leave through navigateToResolveDebt, which sets the flag awaited
        // below.
        rule.onNodeWithText(text.format(TranslationKey.RenneLioCtaResolveDebt)).performClick()

        rule.waitUntil(10_000) { resolveDebtOpened }
        // No success title may be shown, since the debt path never subscribes.
        rule.onAllNodesWithText(text.format(TranslationKey.SubscribeSuccessTitle)).fetchSemanticsNodes().let { assertTrue(it.isEmpty()) }
    }

    @Test
    fun anActiveSubscriptionIsCancelledAfterConfirming() {
        // Enrols before composing, and the fees are then paid, so the list opens with an active
        // subscription.
        runBlocking { app.koin.get<ApolloClient>().mutation(EnrolAccountInCPOSubscriptionMutation(1)).execute() }
        payTheSubscriptionFees()
        showGraph()
        waitFor("CityCharge")
        rule.onNodeWithText("CityCharge").performClick()
        val cancel = text.format(TranslationKey.CancelSubscriptionButtonText)
        waitFor(cancel)
        rule.onNodeWithText(cancel).performClick()

        waitFor(text.format(TranslationKey.SubscriptionsCancelAlertTitle))
        // the cancellation is destructive: its alert is confirmed with the slider
        rule.waitUntil(20_000) { rule.onAllNodesWithTag("Action slider test tag").fetchSemanticsNodes().isNotEmpty() }
        // The swipe ends far to the right of the slider's centre, so the drag is not stopped short
        // of its end.
        rule.onNodeWithTag("Action slider test tag").performTouchInput { swipeRight(startX = centerX, endX = centerX + 5000f) }
        waitFor(text.format(TranslationKey.SubscriptionsCancelledAlertText, ""), substring = true)
    }
}
