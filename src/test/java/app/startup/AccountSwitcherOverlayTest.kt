/*
 * Drives the account picker for a user whose login yields two accounts, through the dependency
 * graph AccountTestKoin builds. The test logs in over the Apollo client, stores the tokens, starts
 * AppViewModel, and composes AccountPicker only while the view model's state asks for an
 * active-account choice. Tapping an option and then the continue button launches selectAccount in
 * the composition's scope. The test then waits until the stored account id is "3" and the picker
 * has left the tree.
 */
package app.startup

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.AccountTestKoin
import app.graphql3.LoginMutation
import app.model.UserToken
import app.user.CurrentAccountIdRepository
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rennelio.components.AccountPicker

/**
 * J02: the account-selection overlay (AccountPicker, as MainScreen shows it over the host) for a signed-in user
 * with two accounts, from the account state of the real Koin module against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSwitcherOverlayTest {
    @get:Rule
    val rule = createComposeRule()
    /**
     * Rebuilt in setUp for each test, so tokens and account ids from one test cannot reach the
     * next.
     */
    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() {
        // The view model is dismissed first, while the graph it came from is still open.
        app.koin.get<AppViewModel>().onDismiss()
        app.close()
    }

    @Test
    fun theChosenAccountBecomesTheActiveOne() {
        // runBlocking because the mutation suspends. The two !! fail the test at once if the login
        // returns no data or no logIn payload.
        val logIn = runBlocking {
            app.koin.get<ApolloClient>().mutation(LoginMutation("fleet@example.com", "Password2!")).execute().data!!.logIn!!
        }
        // The token is saved before onConfirm, so the view model starts as a signed-in user.
        app.koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
        val viewModel = app.koin.get<AppViewModel>().also { it.onConfirm() }

        rule.setContent {
            // currentState is the initial value, so the first frame already matches the view model
            // before the flow emits.
            val state by viewModel.stateFlow.collectAsState(viewModel.currentState)
            val scope = rememberCoroutineScope()
            // The picker is composed only while this gate stands, which is what lets the test see
            // it disappear after the choice.
            if (state.requiresActiveAccountSelection) {
                // onContinue launches selectAccount in the remembered scope because selectAccount
                // suspends and the click callback cannot.
                AccountPicker(
                    initialSelectedAccount = null,
                    title = state.accountPickerTitle,
                    description = state.accountPickerBody,
                    buttonTitle = state.accountPickerButtonTitle,
                    options = state.accountPickerOptions.toImmutableList(),
                    onContinue = { scope.launch { viewModel.selectAccount(it) } },
                )
            }
        }
        // The options arrive asynchronously after the login, so the test polls for up to 20 s.
        // runCatching turns a failed assertion into false.
        rule.waitUntil(20_000) { runCatching { rule.onNodeWithText("Finn Fleet").assertExists() }.isSuccess }
        // initialSelectedAccount is null, so nothing is picked yet and continue must start
        // disabled.
        rule.onNodeWithTag("Account Picker Continue Button").assertIsNotEnabled()
        rule.onNodeWithText("Finn Fleet").performClick()
        rule.onNodeWithTag("Account Picker Continue Button").performClick()

        // The id is written after the launched selectAccount runs, hence the poll before the final
        // assertion.
        rule.waitUntil(20_000) { app.koin.get<CurrentAccountIdRepository>().getAccountId() == "3" }
        rule.waitUntil(20_000) { runCatching { rule.onNodeWithText("Finn Fleet").assertDoesNotExist() }.isSuccess }
        assertEquals("3", app.koin.get<CurrentAccountIdRepository>().getAccountId())
    }
}
