/*
 * Drives the dashboard screen through its real view model, resolved from Koin, against a backend
 * stub shared by the whole class. Each signed-in test calls signIn before setContent, which logs
 * in with the GraphQL mutation, stores the token pair and sets the current account id. The
 * Dashboard helper then collects the view model's state into DashboardView, and the tests read the
 * result back from the semantics tree by text. Only login, account switching, onboarding dismissal
 * and pull-to-refresh reach code; every other navigation callback is a no-op.
 */
package dashboard

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import app.account.ui.DashboardViewModel
import app.graphql3.LoginMutation
import app.model.UserToken
import app.screen.ObserveLifecycle
import app.user.CurrentAccountIdRepository
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import designsystem.AppTheme
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner
import launch.BackendStubRule

/** J08: the dashboard tab through its real view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Looked up in GlobalContext on each access rather than kept in a field.
     */
    private val koin get() = GlobalContext.get()

    /**
     * data!! and logIn!! throw if the stub refuses the credentials, so a bad login fails the test
     * here rather than on a later wait.
     */
    private fun signIn(email: String, password: String, accountId: String) {
        val apollo = koin.get<ApolloClient>()
        val login = runBlocking { apollo.mutation(LoginMutation(email, password)).execute() }.data!!.logIn!!
        koin.get<UserTokenRepository>().saveToken(UserToken(login.token, login.refreshToken))
        koin.get<CurrentAccountIdRepository>().setAccountId(accountId)
    }

    /**
     * Polls for up to 10 seconds until some node's text matches the whole string; waitUntil throws
     * on timeout.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Only onLogin can be replaced by a test, so the signed-out test can observe the sign-in
     * card's tap.
     */
    @Composable
    private fun Dashboard(onLogin: () -> Unit = {}) {
        val viewModel = koinInject<DashboardViewModel>()
        ObserveLifecycle(viewModel)
        // Seeded with initialState so the first frame renders before the flow emits.
        val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value
        DashboardView(
            viewState = viewState,
            navigateToLogin = onLogin,
            navigateToAvatar = {},
            navigateToSupport = {},
            navigateToSettings = {},
            navigateToManageAccount = {},
            navigateToFailedPayments = {},
            navigateToPaymentMethods = {},
            onAccountSelected = viewModel::switchAccount,
            navigateToEvdeTro = {},
            navigateToElectrocards = {},
            onSubscriptionsTapped = {},
            onLanveZoTapped = {},
            onRedeemACodeTapped = {},
            onReferAFriendTapped = {},
            onOnboardingProgressDismissed = viewModel::completeOnboarding,
            onPullToRefresh = { viewModel.refreshAccount() },
        )
    }

    @Test
    fun theSignedInDriversProfileShows() {
        signIn("driver@example.com", "Password1!", "1")
        rule.setContent { AppTheme { Dashboard() } }

        // The header only shows once the stub's profile for this driver has loaded.
        waitFor("profileHeaderKey Dana")
        rule.onNode(hasText("dashboardManageAccountTitle")).assertExists()
        // The rows below the card are composed as the list scrolls to them.
        val list = rule.onNode(hasContentDescription("Dashboard scroll view"))
        list.performScrollToNode(hasText("dashboardVouchersAndCreditsTitle"))
        // the vouchers row ends with the driver's credit balance
        waitFor("£5.00")
        list.performScrollToNode(hasText("dashboardSupportTitle"))
        list.performScrollToNode(hasText("dashboardSettingsTitle"))
    }

    @Test
    fun signedOutItOffersTheSignInCardInstead() {
        // No signIn call here, so no token is stored and the dashboard starts signed out.
        var toLogin = false
        rule.setContent { AppTheme { Dashboard(onLogin = { toLogin = true }) } }

        waitFor("signInCardTitle")
        rule.onNode(hasText("signInCardAction") and hasClickAction()).performClick()
        assertTrue(toLogin)
        // Signed out, the manage-account row is not composed at all.
        assertTrue(rule.onAllNodes(hasText("dashboardManageAccountTitle")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun switchingAccountsReloadsTheDashboardForTheChosenOne() {
        // This test starts on account id 3; after the fleet entry is picked, the repository should
        // hold 2.
        signIn("fleet@example.com", "Password2!", "3")
        rule.setContent { AppTheme { Dashboard() } }
        waitFor("profileHeaderKey Finn")
        waitFor("dashboardAccountSwitcherTitle")

        // the switcher's menu names the personal account by its kind and the fleet account by its company
        rule.onNode(hasText("dashboardAccountSwitcherTitle") and hasClickAction()).performClick()
        waitFor("Acme Logistics")
        // Both entries carry this title, one for each account the fleet login can switch to.
        assertEquals(2, rule.onAllNodes(hasText("oeu_account_title")).fetchSemanticsNodes().size)
        rule.onNode(hasText("Acme Logistics")).performClick()

        waitFor("profileFleetDriverHeaderKey")
        // Proves that the switch went through onAccountSelected into switchAccount, not only that
        // the header changed.
        assertEquals("2", koin.get<CurrentAccountIdRepository>().getAccountId())
    }

    companion object {
        /**
         * One stub serves every test in the class, so backend changes made by one test remain for
         * the ones after it.
         */
        @ClassRule
        @JvmField
        val backendRule = BackendStubRule()
    }
}
