/*
 * Exercises the payment area's data paths through the Koin graph that AccountTestKoin wires:
 * lifetime totals, the charging history grouped into day sections, the account list with its
 * one-time activation, and the debt warning text. setUp builds a fresh AccountTestKoin for each
 * test and tearDown closes it. Tests that need a signed-in driver call logIn first, which stores
 * the tokens that the later repository calls send. The rest of each test takes repositories,
 * loaders or mappers from that graph and asserts on their results.
 */
package app.payment

import app.account.AccountTestKoin
import app.analytics2.StringFormatter
import app.charging5.PaymentsListMapper
import app.charging5.UserStatsViewStateLoader
import app.welvivia.ReceiptStatus
import app.welvivia.WelviViaCreditViewState
import app.welvivia.WelviViaReceiptViewState
import checkout.DetailsRepository
import app.graphql3.LoginMutation
import app.model.TicketStatus
import app.model.UserToken
import app.strings.TranslationKey
import app.user.DebtStatusRepository
import ralrobex.PaymentReviewViewModel
import app.account2.KrakenAccountRepository
import app.paymentmethods.ActivationStatus
import kotlinx.coroutines.flow.first
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The payment area's data paths through the real Koin module against the backend stand-in: J16's
 * lifetime totals, J12's Kraken account selection and J13's debt warning.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentDataTest {
    private lateinit var app: AccountTestKoin
    /**
     * A getter, so it always reads the current test's app rather than a value captured when the
     * class was built.
     */
    private val koin get() = app.koin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() {
        app.close()
    }

    /**
     * Runs the login mutation and saves both the token and the refresh token, as the log-in screen
     * does; each !! fails the test if the mutation returns no data or no logIn.
     */
    private fun logIn() = runBlocking {
        val logIn = koin.get<ApolloClient>().mutation(LoginMutation("driver@example.com", "Password1!")).execute().data!!.logIn!!
        koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
    }

    @Test
    fun statsShowTheSignedInDriversTotalsAndNothingWhenSignedOut() = runBlocking {
        // Before logIn no token is saved, and the loader gives null rather than an empty state.
        assertNull(koin.get<UserStatsViewStateLoader>().loadViewState())

        logIn()

        // After logIn the same loader gives the totals; they are compared as strings, so their
        // formatting is part of the check.
        val stats = koin.get<UserStatsViewStateLoader>().loadViewState()!!
        assertEquals("120.5", stats.totalKwh)
        assertEquals("24.1", stats.co2Saved)
        assertTrue(stats.showData)
        assertEquals(false, stats.isFleetAccount)
    }

    @Test
    fun chargingHistoryListsReceiptsAndCreditsUnderTheirDaysWithTheirStatus() = runBlocking {
        logIn()
        // totalCount counts receipts and credits alike: two receipts and one credit make 3.
        val transactions = koin.get<DetailsRepository>().fetchFields()!!
        assertEquals(3, transactions.totalCount)

        val sections = koin.get<PaymentsListMapper>().mapPayments(transactions.payments)
        // Three sections for three payments means each payment falls on its own day here.
        assertEquals(3, sections.size)
        // Keyed by paymentId, so each row can be picked out whatever the order of sections and
        // rows.
        val rows = sections.flatMap { it.transactions }.associateBy { it.paymentId }
        val finalised = rows[1] as WelviViaReceiptViewState
        assertEquals(ReceiptStatus.READY, finalised.receiptStatusViewState)
        // Amounts are in minor units: 1263 here, which reads as £12.63 under the money rules.
        assertEquals(1263L, finalised.money.amount)
        val pending = rows[3] as WelviViaReceiptViewState
        assertEquals(ReceiptStatus.PENDING, pending.receiptStatusViewState)
        // A pending receipt's label still joins its parts with " / ".
        assertTrue(pending.dateTimeKwhLabel.contains(" / "))
        // A credit comes positive, as its row shows it after a "+".
        assertEquals(500L, (rows[2] as WelviViaCreditViewState).money.amount)
    }

    @Test
    fun krakenAccountsListWithTheirAddressLinesAndActivateOnce() = runBlocking {
        logIn()
        val repository = koin.get<KrakenAccountRepository>()

        // accountFlow may emit non-success results first; first waits for a success, and
        // getOrThrow unwraps it.
        val accounts = repository.accountFlow.first { it.isSuccess() }.getOrThrow()
        // single fails the test unless the driver has exactly one account.
        val account = accounts.single()
        assertEquals("A-1B2C3D4E", account.identifier)
        assertEquals("Flat 2", account.billingAddressLine2)
        assertEquals("London", account.billingAddressLine3)
        assertEquals(false, account.membershipActive)

        // The first activation of the account gives Success, and a second call with the same pk
        // gives null.
        assertEquals(ActivationStatus.Success, repository.loadAccount(account.pk))
        assertNull(repository.loadAccount(account.pk))
    }

    @Test
    fun debtWarningTextFollowsTheDebtStatus() {
        val text = koin.get<StringFormatter>()
        val debt = koin.get<DebtStatusRepository>()
        // Builds a new view model for each status, so each initialState is read after that status
        // is set.
        fun warning(status: TicketStatus): PaymentReviewViewModel.ViewState {
            debt.setDebtStatus(status)
            // koin.get() fills the third constructor argument by its type from the graph.
            return PaymentReviewViewModel(text, debt, koin.get()).initialState
        }

        val suspended = warning(TicketStatus.ESCALATED)
        assertEquals(text.format(TranslationKey.DebtWarningPaymentMethodSuspendedTitle), suspended.title)
        assertEquals(text.format(TranslationKey.DebtWarningPaymentMethodSuspendedText), suspended.text)
        val failed = warning(TicketStatus.ISSUED)
        assertEquals(text.format(TranslationKey.DebtWarningPaymentFailedTitle), failed.title)
        assertEquals(text.format(TranslationKey.DebtWarningPaymentFailedText), failed.text)
        // A resolved debt gives an empty title, so no warning shows.
        assertEquals("", warning(TicketStatus.RESOLVED).title)
        // The review button text is checked only on the failed state.
        assertEquals(text.format(TranslationKey.DebtWarningReviewPayments), failed.reviewPaymentsCTA.buttonText)
    }
}
