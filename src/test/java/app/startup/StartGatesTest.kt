/*
 * Checks which start gates AppViewModel raises for different users. Each test builds a fresh
 * AccountTestKoin graph, logs in over Apollo where it needs to, and starts the view model with
 * onConfirm. awaitState blocks on stateFlow until a state passes its check, so the assertions read
 * states the view model reached asynchronously. Account choices go through selectAccount. App-link
 * destinations go through give, which waits for the repository to be empty before it sets the next
 * one.
 */
package app.startup

import app.account.AccountTestKoin
import app.graphql3.LoginMutation
import app.model.Account
import app.model.EntityDomain
import app.model.UserToken
import app.onboarding.OnboardingCompletedSetting
import app.stations.LocalSettingsDataSource
import app.user.CurrentAccountIdRepository
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import navigation.routes.AppLinkDestinationRepository
import navigation.routes.NavigationDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J02: the start gates and the account choice as the app's account state (AppViewModel, from the
 * real Koin module) sets them against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartGatesTest {
    private lateinit var app: AccountTestKoin
    /**
     * This is a getter because a stored initializer would run at construction, before setUp
     * assigns app, and would throw.
     */
    private val koin get() = app.koin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() {
        // The view model is dismissed before the graph that supplied it is closed.
        koin.get<AppViewModel>().onDismiss()
        app.close()
    }

    /**
     * Returns the login's access and refresh tokens, so each test chooses how to store them:
     * persisted with saveToken or held in memory with saveInMemoryToken.
     */
    private fun logIn(email: String, password: String): UserToken = runBlocking {
        val logIn = koin.get<ApolloClient>().mutation(LoginMutation(email, password)).execute().data!!.logIn!!
        UserToken(logIn.token, logIn.refreshToken)
    }

    /**
     * onConfirm starts the view model's work. Tests keep what this returns and read their states
     * from it.
     */
    private fun started(): AppViewModel = koin.get<AppViewModel>().also { it.onConfirm() }

    /**
     * first(check) suspends until a matching state arrives. withTimeout turns a gate that never
     * comes into a failure after 20 000 ms rather than a hung test.
     */
    private fun AppViewModel.awaitState(check: (AppViewModel.ViewState) -> Boolean): AppViewModel.ViewState =
        runBlocking { withTimeout(20_000) { stateFlow.first(check) } }

    @Test
    fun onboardingGateStandsForASignedOutUserUntilOnboardingIsFinished() {
        val viewModel = started()
        viewModel.awaitState { it.requiresOnboarding }
        // requiresOnboarding was awaited just above, so currentState here is at least as late as
        // that state.
        assertFalse(viewModel.currentState.requiresUpdate)
        assertFalse(viewModel.currentState.requiresLogin)

        // Completing onboarding is the only change made, so the gate lifting comes from this
        // setting alone.
        koin.get<OnboardingCompletedSetting>().setCompleted(true)
        viewModel.awaitState { !it.requiresOnboarding }
    }

    @Test
    fun aSignedInDriverWithAnUnpaidPaymentGetsTheDebtWarningOnTheirOnlyAccount() {
        koin.get<UserTokenRepository>().saveToken(logIn("driver@example.com", "Password1!"))
        // Onboarding was never finished here, but a signed-in user passes that gate.
        val state = started().awaitState { it.requiresDebtWarning }
        assertFalse(state.requiresOnboarding)
        assertFalse(state.requiresActiveAccountSelection)
        // The single account "1" is both the only picker option and the stored current account, so
        // no choice was asked for.
        assertEquals(listOf("1"), state.accountPickerOptions.map { it.id })
        assertEquals("1", koin.get<CurrentAccountIdRepository>().getAccountId())
    }

    @Test
    fun aUserWithTwoAccountsChoosesOneAndSwitches() {
        koin.get<UserTokenRepository>().saveToken(logIn("fleet@example.com", "Password2!"))
        val viewModel = started()
        // The test also waits for a non-empty option list, so the id assertion never reads a state
        // whose options are still empty.
        val picker = viewModel.awaitState { it.requiresActiveAccountSelection && it.accountPickerOptions.isNotEmpty() }
        assertEquals(listOf("2", "3"), picker.accountPickerOptions.map { it.id })

        // Accounts "2" and "3" differ in isFleetDriver, so each switch is checked by that flag as
        // well as by the stored id.
        runBlocking { viewModel.selectAccount("2") }
        viewModel.awaitState { !it.requiresActiveAccountSelection && it.isFleetDriver }
        assertEquals("2", koin.get<CurrentAccountIdRepository>().getAccountId())

        runBlocking { viewModel.selectAccount("3") }
        viewModel.awaitState { !it.requiresActiveAccountSelection && !it.isFleetDriver }
        assertEquals("3", koin.get<CurrentAccountIdRepository>().getAccountId())
    }

    @Test
    fun aSignInAwaitingTheAccountChoiceIsCompletedByTheChosenAccount() {
        val tokens = koin.get<UserTokenRepository>()
        // The token is held in memory only, and the view model still shows the onboarding gate
        // with it.
        tokens.saveInMemoryToken(logIn("fleet@example.com", "Password2!"))
        val viewModel = started()
        viewModel.awaitState { it.requiresOnboarding }

        // Choosing an account here completes the sign-in: the id "3" is stored and the token
        // repository holds a value.
        runBlocking { viewModel.selectAccount("3") }
        assertEquals("3", koin.get<CurrentAccountIdRepository>().getAccountId())
        assertTrue(tokens.currentValue != null)
        // After the choice no selection is asked for, and the picker lists both of the user's
        // accounts.
        viewModel.awaitState { !it.requiresActiveAccountSelection && it.accountPickerOptions.size == 2 }
    }

    @Test
    fun appLinkDestinationsOpenTheLoginTheAccountPickerAndTheLocationsList() {
        val viewModel = started()
        val destinations = koin.get<AppLinkDestinationRepository>()
        // give first waits for the repository's destination to be null, so each link is set only
        // after the previous one was consumed.
        destinations.give(NavigationDestination.LoginRequired)
        viewModel.awaitState { it.requiresLogin }

        val accounts = listOf(Account("7", "Acme", EntityDomain.FLEETS, true))
        destinations.give(NavigationDestination.AccountSelection(accounts))
        // The accounts carried by the destination become the picker options unchanged.
        assertEquals(accounts, viewModel.awaitState { it.requiresActiveAccountSelection }.accountPickerOptions)

        val list = koin.get<LocalSettingsDataSource>()
        destinations.give(NavigationDestination.ChargingLocations)
        // This destination switches the local setting on. The test waits for observeFlow to emit
        // true.
        runBlocking { withTimeout(20_000) { list.observeFlow().first { it } } }
        // the driver closes the list: the same link opened again opens it again
        list.setEnabled(false)
        // This give proceeds only once the first destination was reset to null, so the list
        // opening again shows a repeated link is not dropped.
        destinations.give(NavigationDestination.ChargingLocations)
        runBlocking { withTimeout(20_000) { list.observeFlow().first { it } } }
    }

    /** Gives a link's destination once the one before has been handled: the view model resets the repository then. */
    private fun AppLinkDestinationRepository.give(destination: NavigationDestination) {
        // Fails after 20 s if the view model never consumes the previous destination.
        runBlocking { withTimeout(20_000) { observeDestination().first { it == null } } }
        setDestination(destination)
    }
}
