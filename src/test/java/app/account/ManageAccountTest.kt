package app.account

import app.account.ui.AccountSettingsViewModel
import app.account.ui.AlertId
import app.auth2.UserSessionChecker
import app.graphql3.LoginMutation
import app.graphql3.RefreshTokenMutation
import app.user.CurrentAccountIdRepository
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J09 manage account through its view model from the real Koin module, against the backend stand-in: log out
 * signs the driver out here and at the backend; closing an account takes two confirmations and disables it at the
 * backend; a driver who owes a payment is sent to resolve it instead.
 */
@RunWith(RobolectricTestRunner::class)
class ManageAccountTest {
    private lateinit var app: AccountTestKoin
    private lateinit var viewModel: AccountSettingsViewModel
    private val apollo get() = app.koin.get<ApolloClient>()

    @Before
    fun setUp() {
        app = AccountTestKoin()
        viewModel = app.koin.get()
    }

    @After
    fun tearDown() = app.close()

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Signs in on the stand-in with [accountId] as the chosen account, as the app holds a signed-in session. */
    private fun signIn(email: String, password: String, accountId: String) {
        app.signIn(email, password)
        app.koin.get<CurrentAccountIdRepository>().setAccountId(accountId)
    }

    private fun alertId() = viewModel.currentState.alertState?.id

    /** Answers the open alert with its confirm button, as the screen's scaffold does. */
    private fun confirm(closedAccount: () -> Unit = {}, loggedOut: () -> Unit = {}) =
        viewModel.handleAction(alertId(), navigateToFailedPayments = {}, closedAccount = closedAccount, onLogoutSuccess = loggedOut)

    @Test
    fun logOutSignsTheDriverOutHereAndAtTheBackend() {
        signIn("driver@example.com", "Password1!", "1")
        val refreshToken = app.koin.get<UserTokenRepository>().getToken()!!.refreshToken!!

        viewModel.refreshRestrictions()
        assertEquals(AlertId.LOGOUT.toString(), alertId())
        var loggedOut = false
        confirm(loggedOut = { loggedOut = true })
        waitUntil { loggedOut }

        assertNull(alertId())
        assertFalse(app.koin.get<UserSessionChecker>().hasUserToken())
        assertNull(runBlocking { apollo.mutation(RefreshTokenMutation(refreshToken)).execute() }.data?.refreshToken)
    }

    @Test
    fun closingAnAccountTakesTwoConfirmationsAndDisablesItAtTheBackend() {
        signIn("fleet@example.com", "Password2!", "3")

        runBlocking { viewModel.loadAccountSummary() }
        assertEquals(AlertId.CLOSE_ACCOUNT.toString(), alertId())
        assertTrue(viewModel.currentState.alertState!!.text.contains("fleet@example.com"))
        confirm()
        waitUntil { alertId() == AlertId.CLOSE_ACCOUNT_CONFIRMATION.toString() }
        var closed = false
        confirm(closedAccount = { closed = true })
        waitUntil { closed }

        assertFalse(app.koin.get<UserSessionChecker>().hasUserToken())
        val login = runBlocking { apollo.mutation(LoginMutation("fleet@example.com", "Password2!")).execute() }
        assertNull(login.data?.logIn)
    }

    @Test
    fun aDriverWhoOwesAPaymentIsSentToResolveItInsteadOfClosing() {
        signIn("driver@example.com", "Password1!", "1")

        runBlocking { viewModel.loadAccountSummary() }
        assertEquals(AlertId.RESOLVE_PAYMENT.toString(), alertId())
        var toFailedPayments = false
        viewModel.handleAction(alertId(), { toFailedPayments = true }, {}, {})
        assertTrue(toFailedPayments)
    }
}
