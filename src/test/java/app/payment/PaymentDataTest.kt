package app.payment

import app.analytics2.ElectroResources
import app.analytics2.StringFormatter
import app.charging5.UserStatsViewStateLoader
import app.config.ApiEndpoints
import app.graphql3.ApplicationHolder
import app.graphql3.LoginMutation
import app.model.TicketStatus
import app.model.UserToken
import app.strings.TranslationKey
import app.user.DebtStatusRepository
import ralrobex.PaymentReviewViewModel
import app.account2.KrakenAccountRepository
import app.paymentmethods.ActivationStatus
import kotlinx.coroutines.flow.first
import app.repository2.AppModule
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.runBlocking
import lifecycle.AppLifecycleListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub

/**
 * The payment area's data paths through the real Koin module against the backend stand-in: J16's
 * lifetime totals, J12's Kraken account selection and J13's debt warning.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentDataTest {
    private lateinit var stub: BackendStub
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        stub = BackendStub.start()
        System.setProperty(ApiEndpoints.SERVER_URL_SETTING, stub.url())
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        val appModule = AppModule.create(AppLifecycleListener())
        stopKoin()
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // The account area's bindings bind the formatter; they are not in this branch.
            modules(appModule, module { single<StringFormatter> { ElectroResources(androidContext()) } })
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(ApiEndpoints.SERVER_URL_SETTING)
        stub.close()
    }

    private fun logIn() = runBlocking {
        val logIn = koin.get<ApolloClient>().mutation(LoginMutation("driver@example.com", "Password1!")).execute().data!!.logIn!!
        koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
    }

    @Test
    fun statsShowTheSignedInDriversTotalsAndNothingWhenSignedOut() = runBlocking {
        assertNull(koin.get<UserStatsViewStateLoader>().loadViewState())

        logIn()

        val stats = koin.get<UserStatsViewStateLoader>().loadViewState()!!
        assertEquals("120.5", stats.totalKwh)
        assertEquals("24.1", stats.co2Saved)
        assertTrue(stats.showData)
        assertEquals(false, stats.isFleetAccount)
    }

    @Test
    fun krakenAccountsListWithTheirAddressLinesAndActivateOnce() = runBlocking {
        logIn()
        val repository = koin.get<KrakenAccountRepository>()

        val accounts = repository.accountFlow.first { it.isSuccess() }.getOrThrow()
        val account = accounts.single()
        assertEquals("A-1B2C3D4E", account.identifier)
        assertEquals("Flat 2", account.billingAddressLine2)
        assertEquals("London", account.billingAddressLine3)
        assertEquals(false, account.membershipActive)

        assertEquals(ActivationStatus.Success, repository.loadAccount(account.pk))
        assertNull(repository.loadAccount(account.pk))
    }

    @Test
    fun debtWarningTextFollowsTheDebtStatus() {
        val text = koin.get<StringFormatter>()
        val debt = koin.get<DebtStatusRepository>()
        fun warning(status: TicketStatus): PaymentReviewViewModel.ViewState {
            debt.setDebtStatus(status)
            return PaymentReviewViewModel(text, debt, koin.get()).initialState
        }

        val suspended = warning(TicketStatus.ESCALATED)
        assertEquals(text.format(TranslationKey.DebtWarningPaymentMethodSuspendedTitle), suspended.title)
        assertEquals(text.format(TranslationKey.DebtWarningPaymentMethodSuspendedText), suspended.text)
        val failed = warning(TicketStatus.ISSUED)
        assertEquals(text.format(TranslationKey.DebtWarningPaymentFailedTitle), failed.title)
        assertEquals(text.format(TranslationKey.DebtWarningPaymentFailedText), failed.text)
        assertEquals("", warning(TicketStatus.RESOLVED).title)
        assertEquals(text.format(TranslationKey.DebtWarningReviewPayments), failed.reviewPaymentsCTA.buttonText)
    }
}
