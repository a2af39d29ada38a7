/*
 * Tests MyElectrocardsViewModel against a Koin from AccountTestKoin, with the driver's account
 * selected before each test. loadedViewModel calls onConfirm and polls until the state holds at
 * least one page, so each test starts from a loaded screen. awaitValue is the shared poll for
 * values that arrive off the calling thread. Alerts are told apart by their id, the MinevoAction
 * name, and the three callbacks of onMinevoClicked show which way a confirmed alert leads.
 */
package minevo

import app.account.AccountTestKoin
import app.auth2.UserProfileLoader
import app.minevo.MinevoAction
import app.minevo.MinevoOrderNewViewState
import app.minevo.MyElectrocardsViewModel
import app.model.Card
import app.payment.signInDriver
import app.user.CurrentAccountIdRepository
import domain.profile.MinevoUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicReference

/**
 * The cards screen's view model against the backend stand-in, signed in as the driver (one active card, one shipped
 * order, a failed payment): a fleet driver's account that cannot order, the debt gate on ordering and a card's
 * cancellation.
 */
@RunWith(RobolectricTestRunner::class)
class MyElectrocardsViewModelTest {
    private lateinit var app: AccountTestKoin

    @Before
    fun signInTheDriver() {
        app = AccountTestKoin().apply { signInDriver() }
        // the driver's one account, as the app's start selects it
        app.koin.get<CurrentAccountIdRepository>().setAccountId("1")
    }

    @After
    fun closeTheStandIn() = app.close()

    /**
     * Polls read every 50 ms for up to 30 s and returns the first non-null value; after the
     * deadline, one last read is made and !! fails the test if it is still null.
     */
    private fun <T> awaitValue(read: () -> T?): T {
        val until = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < until) read()?.let { return it } ?: Thread.sleep(50)
        return read()!!
    }

    private fun loadedViewModel() = app.koin.get<MyElectrocardsViewModel>().apply {
        onConfirm()
        // The explicit <Any> lets the non-empty items list count as the awaited value; an empty
        // list maps to null and keeps the poll going.
        awaitValue<Any> { currentState.myElectrocardsViewState.items.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun aFleetDriversAccountCannotOrderCards() {
        // Signing in as the fleet user and selecting account 2 replaces the driver and account
        // chosen in the @Before method.
        app.signIn("fleet@example.com", "Password2!")
        app.koin.get<CurrentAccountIdRepository>().setAccountId("2")

        val viewModel = loadedViewModel()

        // no cards on the fleet account: the one page is the order page, its order button hidden
        val page = viewModel.currentState.myElectrocardsViewState.items.single() as MinevoOrderNewViewState
        assertEquals(true, page.orderCardButton.isHidden)
        assertFalse(viewModel.currentState.canOrderNewCards)
    }

    @Test
    fun orderingWithAFailedPaymentAsksToResolveItFirst() {
        val viewModel = loadedViewModel()
        var ordered = false
        var toFailedPayments = false

        // With a failed payment, the order callback must not run; instead the state gains an alert
        // whose id is RESOLVE_PAYMENT.
        viewModel.onOrderClicked { ordered = true }
        val alert = awaitValue { viewModel.currentState.commonAlertViewState }
        assertEquals(MinevoAction.RESOLVE_PAYMENT.toString(), alert.id)

        // Confirming that alert must call the second callback, the way to failed payments, and
        // leave the first untouched.
        viewModel.onMinevoClicked({ ordered = true }, { toFailedPayments = true }) {}
        assertEquals(true, toFailedPayments)
        assertFalse(ordered)
    }

    @Test
    fun cancellingACardOpensTheFeedbackFormForTheAccount() {
        val viewModel = loadedViewModel()
        // Read through the use case to get the card's referenceId; single fails unless the driver
        // holds exactly one card.
        val card = app.koin.get<MinevoUseCase>().let { runBlocking { it.observeElectrocards().first { r -> !r.isLoading() }.getOrThrow() } }.single()

        viewModel.selectCardForCancel(card.referenceId)
        assertEquals(MinevoAction.CANCEL_CARD.toString(), viewModel.currentState.commonAlertViewState?.id)
        // The feedback callback may run on another thread; AtomicReference makes the value it sets
        // visible to the polling loop.
        val feedbackUrl = AtomicReference<String?>()
        viewModel.onMinevoClicked({}, {}) { feedbackUrl.set(it) }

        // The expected URL carries the account id from the user profile and the driver's email as
        // query parameters.
        val accountId = runBlocking { app.koin.get<UserProfileLoader>().fetchUserProfile()!!.accountId }
        assertEquals("https://acme.typeform.example/to/DEqswb8Z?acc_number=$accountId&email=driver@example.com", awaitValue { feedbackUrl.get() })
        // Re-read after the alert is confirmed, so the CANCELLED state is checked as the use case
        // reports it.
        val cancelled = runBlocking { app.koin.get<MinevoUseCase>().observeElectrocards().first { !it.isLoading() }.getOrThrow() }.single()
        assertEquals(Card.PhysicalCard.CardState.CANCELLED, cancelled.cardState)
    }
}
