/*
 * Runs the charge card features against AccountTestKoin, built with the driver signed in before
 * each test and closed after it. Screen tests set Compose content from a destination and poll with
 * waitUntil for texts formatted by the app's StringFormatter. The other tests call view models,
 * use cases and repositories from Koin directly, blocking on their flows with runBlocking and
 * taking the first non-loading result. myCards re-reads the card list after each action, so the
 * assertions check the state read back rather than the action's own return value.
 */
package minevo

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.analytics2.NfcReader
import minevo.activate.ActivateMinevoDestination
import app.account.AccountTestKoin
import app.analytics2.StringFormatter
import app.calsavel.MinevoActivationViewModel
import app.minevo.presentation.RfidCardOrderMapper
import app.auth.AssignResult
import app.model.AddressDetails
import app.model.Card
import app.model.CompanyType
import app.model.NameDetails
import app.orders.ui.MyMinevoOrdersDestination
import app.payment.signInDriver
import app.strings.TranslationKey
import app.user.AddressFormState
import app.user.RemoteRepository
import cardorders.CardOrderStatus
import cardorders.RfidCardOrder
import data.apollo.LocalAvatarsDataSource
import data.avatars.AvatarRepository as CardOrdersRepository
import domain.profile.MinevoUseCase
import designsystem.AppTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner

/**
 * J15: the charge cards against the backend stand-in, where the driver holds one active card and
 * one shipped order: the orders screen from its destination, the activation screen with a typed card number,
 * activating a card through the activation view model, the cards list and ordering a card through the cards use case, and a
 * cancellation through the cards repository.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeCardsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin
    private val text: StringFormatter get() = app.koin.get()

    @Before
    fun signInTheDriver() { app = AccountTestKoin().apply { signInDriver() } }

    @After
    fun closeTheStandIn() = app.close()

    /**
     * first { !it.isLoading() } skips loading emissions and takes the first settled result;
     * getOrThrow turns a failed result into a test failure.
     */
    private fun myCards(): List<Card.PhysicalCard> = runBlocking {
        app.koin.get<MinevoUseCase>().observeElectrocards().first { !it.isLoading() }.getOrThrow()
    }

    /**
     * activateCard returns before the outcome arrives. This polls currentState every 50 ms for up
     * to 30 s until an alert is set; if none appears, the final !! throws.
     */
    private fun MinevoActivationViewModel.alertAfter(hex: String): String {
        activateCard(hex)
        val until = System.currentTimeMillis() + 30_000
        while (currentState.alertViewState == null && System.currentTimeMillis() < until) Thread.sleep(50)
        return currentState.alertViewState!!.title
    }

    @Test
    fun myOrdersListTheSeededOrderAsShipped() {
        rule.setContent { AppTheme { MyMinevoOrdersDestination(koinInject(), navigateBack = {}) } }

        val shipped = text.format(TranslationKey.MyElectrocardsShippedState)
        // A substring match, so the label is found even when it sits inside a longer text.
        rule.waitUntil(30_000) { rule.onAllNodesWithText(shipped, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theActivationScreenActivatesATypedCardNumber() {
        rule.setContent { AppTheme { ActivateMinevoDestination(koinInject(), NfcReader(rule.activity), navigateBack = {}) } }
        // The screen's content arrives asynchronously; typing before a text field exists would
        // find no node.
        rule.waitUntil(30_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }

        // typed in lower case: the field upper-cases the number as the backend stores it
        rule.onNode(hasSetTextAction()).performTextInput("04ffeeddccbbaa")
        // The view model's state reaches the screen off the main thread: the button is pressed once the typed
        // number has enabled it (pressed before, it is still disabled and nothing is sent).
        val activate = hasText(text.format(TranslationKey.ActivateJuiceCardButtonText)) and isEnabled()
        rule.waitUntil(30_000) {
            rule.onAllNodes(hasText("04FFEEDDCCBBAA")).fetchSemanticsNodes().isNotEmpty() &&
                rule.onAllNodes(activate).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNode(activate).performClick()

        val success = text.format(TranslationKey.ActivateJuiceCardSuccessTitle)
        rule.waitUntil(30_000) { rule.onAllNodesWithText(success).fetchSemanticsNodes().isNotEmpty() }
        // single fails unless exactly one card carries reference JN-000002, and that card must now
        // be ACTIVE.
        assertEquals(Card.PhysicalCard.CardState.ACTIVE, myCards().single { it.referenceNumber == "JN-000002" }.cardState)
    }

    @Test
    fun activatingAnAssignedCardSaysItIsAlreadyAssigned() {
        val viewModel = app.koin.get<MinevoActivationViewModel>()

        assertEquals(text.format(TranslationKey.ActivateJuiceCardAlreadyAssignedTitle), viewModel.alertAfter("04A1B2C3D4E5F6"))
    }

    @Test
    fun activatingAnUnknownCardFails() {
        val viewModel = app.koin.get<MinevoActivationViewModel>()

        assertEquals(text.format(TranslationKey.ActivateJuiceCardFailureTitle), viewModel.alertAfter("04000000000000"))
    }

    @Test
    fun cancellingMyCardMarksItCancelled() {
        // The driver starts with exactly one card, and it must be active for the cancellation to
        // be observable.
        val card = myCards().single()
        assertEquals(Card.PhysicalCard.CardState.ACTIVE, card.cardState)

        // fetchByIndex with the card's referenceId is the cancellation call; its settled result is
        // expected to be true.
        val cancelled = runBlocking { app.koin.get<RemoteRepository>().fetchByIndex(card.referenceId).first { !it.isLoading() } }

        assertEquals(true, cancelled.getOrThrow())
        assertEquals(Card.PhysicalCard.CardState.CANCELLED, myCards().single().cardState)
    }

    @Test
    fun orderingACardPlacesANewOrder() {
        app.koin.get<AddressFormState>().updateAddressDetails(
            AddressDetails(number = "10", line1 = "Example Street", line2 = "London", postcode = "N1 9GU")
        )

        val placed = runBlocking {
            app.koin.get<MinevoUseCase>().submitMinevoDetails(NameDetails("Dana", "Driver")).first { !it.isLoading() }
        }

        assertEquals(true, placed.getOrThrow())
        val orders = runBlocking { app.koin.get<CardOrdersRepository>().fetchAvatars() }
        // COMPLETED is the seeded shipped order; NEW is the order just placed, listed after it.
        assertEquals(listOf(CardOrderStatus.COMPLETED, CardOrderStatus.NEW), orders.map { it.status })
        // Offline, the orders fetched last are kept.
        app.stub.close()
        // Equality compares the whole list, so every field of every order must match what was
        // fetched before the stub closed.
        assertEquals(orders, runBlocking { app.koin.get<CardOrdersRepository>().fetchAvatars() })
    }

    @Test
    fun myCancelledCardsComeAfterMyActiveOnes() {
        val cards = app.koin.get<RemoteRepository>()
        runBlocking {
            // fetchDetails assigns the card typed as 04FFEEDDCCBBAA and must report Success;
            // fetchByIndex(1) then cancels the card whose reference id is 1.
            assertEquals(AssignResult.Success, cards.fetchDetails("04FFEEDDCCBBAA"))
            cards.fetchByIndex(1).first { !it.isLoading() }
        }

        // The order of the list is the assertion: the active JN-000002 comes before the cancelled
        // JN-000001.
        assertEquals(listOf("JN-000002", "JN-000001"), myCards().map { it.referenceNumber })
    }

    @Test
    fun orderStatesTakeTheirLabels() {
        val at = Instant.parse("2026-10-20T10:00:00Z")
        // One order per CardOrderStatus entry, each named after its status and sharing a fixed
        // instant, is saved straight to the local data source for the mapper to read.
        app.koin.get<LocalAvatarsDataSource>().saveAvatars(
            CardOrderStatus.entries.map { RfidCardOrder(CompanyType.EJN, at, it.name, it) }
        )

        // associate keys the labels by status; a missing status, or a wrong label, fails the map
        // equality below.
        val labels = app.koin.get<RfidCardOrderMapper>().getOrderItems().associate { it.status to it.statusText }

        assertEquals(
            mapOf(
                CardOrderStatus.NEW to text.format(TranslationKey.MyElectrocardsOrderConfirmedState),
                CardOrderStatus.PENDING to text.format(TranslationKey.JuiceCardsPendingState),
                CardOrderStatus.COMPLETED to text.format(TranslationKey.MyElectrocardsShippedState),
                CardOrderStatus.CANCELLED to text.format(TranslationKey.JuiceCardsCancelledState),
            ),
            labels,
        )
    }
}
