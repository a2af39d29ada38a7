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
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.analytics2.NfcReader
import app.analytics2.StringFormatter
import app.minevo.presentation.SelectedCountryProvider
import app.strings.TranslationKey
import app.user.CurrentAccountIdRepository
import designsystem.AppTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J15: ordering a charge card, from the cards screen through the order flow (order screen,
 * delivery country, address found by the place search, preview) to the orders list, against the
 * backend stand-in with a driver signed in who can pay (a card and no debt, no charge card yet);
 * the delivery countries offered, and the address form's checks of the postcode and building number.
 */
@RunWith(RobolectricTestRunner::class)
class OrderChargeCardTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin
    private val text: StringFormatter get() = app.koin.get()

    @Before
    fun signInADriverWhoCanPay() {
        app = AccountTestKoin().apply { signIn("charger@example.com", "Password3!") }
        app.koin.get<CurrentAccountIdRepository>().setAccountId("4")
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

    /** From the cards screen of a driver with no card yet to the address step, with the United Kingdom as the delivery country. */
    private fun openTheAddressStep() {
        rule.setContent {
            val nav = rememberNavController()
            AppTheme {
                NavHost(nav, startDestination = "electrocards_graph") {
                    electrocardsGraph(navigateBack = { nav.popBackStack() }, navHostController = nav, nfcHandler = NfcReader(rule.activity))
                }
            }
        }

        // the cards screen: with no card, the order page alone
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
    }

    @Test
    fun aCardOrderedFromMyCardsShowsInMyOrders() {
        openTheAddressStep()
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

    @Test
    fun aPostcodeNotOfTheCountrysFormAndARefusedBuildingNumberHoldTheAddressBack() {
        openTheAddressStep()
        // the form's fields: the search, the address line, the building number, the city, the postcode
        rule.onNode(hasSetTextAction() and hasText("N1C 4AA")).performTextReplacement("N1C")
        rule.onAllNodes(hasSetTextAction())[2].performTextInput("#2")

        waitForText(text.format(TranslationKey.RequiredField))
        waitForText(text.format(TranslationKey.RalviLiaInvalidName, "!@#\$%&*"))
        waitFor(hasTestTag("Success CTA") and isNotEnabled())
    }
}
