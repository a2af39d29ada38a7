package minevo

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.analytics2.NfcReader
import app.analytics2.StringFormatter
import app.account.AddressSearchViewModel
import app.minevo.presentation.SelectedCountryProvider
import app.model.Country
import app.user.AddressFormState
import ui.address.AddressViewModel
import app.payment.signInDriver
import app.strings.TranslationKey
import app.user.CurrentAccountIdRepository
import designsystem.AppTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J15: ordering a charge card, from the cards screen through the order flow (order screen,
 * delivery country, address found by the place search, preview) to the orders list, against the
 * backend stand-in with the driver signed in (one active card, one shipped order); the delivery
 * countries offered, and the address form's required postcode.
 */
@RunWith(RobolectricTestRunner::class)
class OrderChargeCardTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin
    private val text: StringFormatter get() = app.koin.get()

    @Before
    fun signInTheDriver() {
        app = AccountTestKoin().apply { signInDriver() }
        app.koin.get<CurrentAccountIdRepository>().setAccountId("1")
    }

    @After
    fun closeTheStandIn() = app.close()

    /** Waits for [matcher]; on a timeout the screen's nodes are printed, to show what stood instead. */
    private fun waitFor(matcher: SemanticsMatcher) = try {
        rule.waitUntil(30_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    } catch (timeout: ComposeTimeoutException) {
        println(rule.onRoot().printToString())
        throw timeout
    }

    private fun waitForText(value: String, substring: Boolean = false) = waitFor(hasText(value, substring = substring))

    private fun waitForEnabledCta() = waitFor(hasTestTag("Success CTA") and isEnabled())

    @Test
    fun aCardOrderedFromMyCardsShowsInMyOrders() {
        // the driver's failed payment is settled, so the cards screen lets the order start
        app.stub.rows("payments").filter { it["status"] == "PENDING" }.forEach { it["status"] = "FINALISED" }
        rule.setContent {
            val nav = rememberNavController()
            AppTheme {
                NavHost(nav, startDestination = "electrocards_graph") {
                    electrocardsGraph(navigateBack = { nav.popBackStack() }, navHostController = nav, nfcHandler = NfcReader(rule.activity))
                }
            }
        }

        // the cards screen: the order page follows the driver's card
        waitFor(hasTestTag("Electrocards"))
        rule.onNodeWithTag("Electrocards").performTouchInput { swipeLeft() }
        waitForText(text.format(TranslationKey.JuiceCardsOrderCardButtonText))
        rule.onAllNodesWithText(text.format(TranslationKey.JuiceCardsOrderCardButtonText)).onFirst().performClick()

        // the order screen: the driver can pay, so its button starts the order
        waitForText(text.format(TranslationKey.JuiceCardInfoText))
        // the toolbar's title and the button share the text; the button comes last
        rule.onAllNodesWithText(text.format(TranslationKey.ProfileOrderJuiceCardOptionKey)).onLast().performClick()

        // the delivery country
        waitForText("United Kingdom")
        rule.onNodeWithText("United Kingdom").performClick()
        waitForEnabledCta()
        rule.onNodeWithTag("Success CTA").performClick()

        // the address, from the place search
        waitForText(text.format(TranslationKey.OrderMineVoAddressHeader))
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("kings cross")
        waitForText("Kings Cross Hub")
        rule.onNodeWithText("Kings Cross Hub").performClick()
        waitForText("1 Pancras Road")
        waitForEnabledCta()
        rule.onNodeWithTag("Success CTA").performClick()

        // the preview shows the address; ordering places the order
        waitForText(text.format(TranslationKey.OrderMinevoPreviewToolbar))
        waitForText("N1C 4AA")
        waitForEnabledCta()
        rule.onNodeWithTag("Success CTA").performClick()
        waitForText(text.format(TranslationKey.OrderCardSuccessTitle))
        rule.onNodeWithText(text.format(TranslationKey.OrderCardLetsGoButtonTitle)).performClick()

        // back on the cards screen, the orders list holds the new order
        waitFor(hasTestTag("ShowMinevoOrdersButton"))
        rule.onNodeWithTag("ShowMinevoOrdersButton").performClick()
        waitForText(text.format(TranslationKey.MyElectrocardsOrderConfirmedState), substring = true)
        val placed = app.stub.rows("cardOrders").last()
        assertEquals(listOf("1 Pancras Road", "N1C 4AA"), placed["address"])
    }

    @Test
    fun onlyCountriesThatTakeDeliveriesAreOfferedByName() {
        // the stand-in's countries: the United Kingdom and Ireland take deliveries, France and Germany do not
        val picker = runBlocking {
            app.koin.get<SelectedCountryProvider>().observeSelectedCountry().first { it.isSuccess() }.getOrThrow()
        }

        assertNull(picker.selected)
        assertEquals(listOf("Ireland", "United Kingdom"), picker.items.map { it.name })
    }

    private fun awaitTrue(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < until) Thread.sleep(50)
        assertTrue(condition())
    }

    @Test
    fun aClearedPostcodeIsRequiredAndHoldsTheAddressBack() {
        app.koin.get<AddressFormState>().updateCountry(Country("United Kingdom", "GB", "GBR", true, true))
        val form = app.koin.get<AddressSearchViewModel>().apply { onConfirm() }
        val step = app.koin.get<AddressViewModel>().apply { onConfirm() }
        awaitTrue { form.currentState.hasCountrySelected }

        form.updateAddressLineOne("1 Pancras Road")
        form.updateAddressLineTwo("London")
        form.updatePostcode("n1c 4aa")
        awaitTrue { step.currentState.confirmAddressButtonState.enabled }

        form.updatePostcode("")
        awaitTrue { form.currentState.addressPostcodeTextField.errorText == text.format(TranslationKey.RequiredField) }
        awaitTrue { !step.currentState.confirmAddressButtonState.enabled }
    }
}
