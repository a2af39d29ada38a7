/*
 * Runs the charge control screen in Robolectric Compose tests on a Koin graph from
 * AccountTestKoin. setUp logs the fleet driver in over Apollo, stores the tokens and puts 1002 in
 * IntegerStore before any screen is drawn. Each test then calls startThroughTheAccountPicker,
 * which renders a control composable, waits for the not-started state and the account-confirmation
 * flag, presses start and confirms an account in the picker. From there the tests follow the
 * outcome by waiting for rendered texts: a charge stopped and completed, an error alert, or an
 * offer row that opens a barcode. The Koin graph and the fleet token are rebuilt for every test
 * and closed in tearDown.
 */
package app.rennelio

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.AccountTestKoin
import app.charging.IntegerStore
import app.ixvovo.ChargingSessionRepository as ChargingSessionService
import app.graphql3.LoginMutation
import app.model.UserToken
import app.rennelio.ui.RenneLioControlViewModel
import app.user.CurrentAccountIdRepository
import app.user.UserTokenRepository
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.apollographql.apollo.ApolloClient
import designsystem.AppTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J24, through the control view: a fleet driver starts a charge on KX-02, picks the paying account, sees it charge, stops it and sees it done. */
@RunWith(RobolectricTestRunner::class)
class RenneLioControlTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Built anew in setUp and closed in tearDown, so no test sees another test's Koin state.
     */
    private lateinit var app: AccountTestKoin
    /**
     * Kept so the refusal test can switch back to the fleet driver after acting as another driver.
     */
    private lateinit var fleetToken: UserToken

    @Before
    fun setUp() {
        app = AccountTestKoin()
        runBlocking {
            // The non-null assertions make setUp fail at once if the log-in returns no data or no
            // logIn field.
            val logIn = app.koin.get<ApolloClient>().mutation(LoginMutation("fleet@example.com", "Password2!")).execute().data!!.logIn!!
            fleetToken = UserToken(logIn.token, logIn.refreshToken)
            app.koin.get<UserTokenRepository>().saveToken(fleetToken)
        }
        // The same value that picking KX-02 from the map stores, so the control screen opens on
        // that charge point.
        app.koin.get<IntegerStore>().value = 1002
    }

    @After
    fun tearDown() = app.close()

    /**
     * Polls for up to 20 seconds until at least one node shows the text; it does not check that
     * the node is unique.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun chooseAccountStartChargeStopAndSeeItCompleted() {
        startThroughTheAccountPicker()
        // Confirming the picker's row has made account 3 the current account before the charge
        // starts.
        assertEquals("3", app.koin.get<CurrentAccountIdRepository>().getAccountId())

        waitFor("commonCharging")
        // onFirst is used because the charge point's name can appear in more than one node.
        rule.onAllNodesWithText("KX-02").onFirst().assertExists()

        // The stop button appears only once the session is charging, and clicking a node that does
        // not exist yet would fail.
        waitFor("in_app_charging_stop")
        rule.onNodeWithText("in_app_charging_stop").performClick()
        waitFor("renneLioSuccessChargeTitle")
        rule.onNodeWithText("commonButtonFinish").assertExists()
    }

    @Test
    fun aStartTheServerRefusesShowsTheErrorAlertAndLeavesTheStart() {
        // another driver is charging on KX-02
        runBlocking {
            // The order matters: the other driver's token must be stored before fetchSessions so
            // that the session belongs to that driver.
            val other = app.koin.get<ApolloClient>().mutation(LoginMutation("driver@example.com", "Password1!")).execute().data!!.logIn!!
            app.koin.get<UserTokenRepository>().saveToken(UserToken(other.token, other.refreshToken))
            app.koin.get<ChargingSessionService>().fetchSessions(null, 1002)
            // The fleet token is restored before the picker runs, so the refused start is made as
            // the fleet driver.
            app.koin.get<UserTokenRepository>().saveToken(fleetToken)
        }

        startThroughTheAccountPicker()

        waitFor("errorTitle")
        // The start button is still shown, so the screen stayed at the start after the error.
        rule.onNodeWithText("renneLioCtaStartButtonText").assertExists()
    }

    @Test
    fun theOfferRowOfAChargeAtAnOfferLocationOpensTheBarcode() {
        val remoteConfig = Firebase.remoteConfig.apply { setDefaultsAsync(mapOf("selvoVio" to OFFER)) }
        // setDefaultsAsync does not finish at once, so the test waits until the getter returns the
        // offer before it draws the screen.
        rule.waitUntil(10_000) { remoteConfig.getString("selvoVio") == OFFER }
        try {
            // The navigator is rendered instead of the destination so that the offer row's click
            // can move on to the barcode screen.
            startThroughTheAccountPicker { RenneLioControlNavigator(controlViewModel = it, stripeHandler = { _, _, _ -> }, dismiss = {}) }
            waitFor("collectableAvatarsSelvoVioTitle")
            rule.onNodeWithText("collectableAvatarsSelvoVioTitle").performClick()
            waitFor("renneLioSelvoVioBarcodeTopDescription")
        } finally {
            // Runs in finally, so the default is reset even when one of the waits above times out.
            remoteConfig.setDefaultsAsync(mapOf("selvoVio" to ""))
        }
    }

    /** Shows control on the charge point and starts: the fleet driver has two accounts, so the picker asks which one pays. */
    private fun startThroughTheAccountPicker(
        content: @Composable (RenneLioControlViewModel) -> Unit = {
            RenneLioControlDestination(controlViewModel = it, stripeHandler = { _, _, _ -> }, navigateToTroubleshooting = {}, dismiss = {})
        },
    ) {
        // Taken from Koin before setContent, so the test holds the same instance the screen uses
        // and can read its viewState.
        val viewModel = app.koin.get<RenneLioControlViewModel>()
        rule.setContent { AppTheme { content(viewModel) } }
        waitFor("renneLioNotStartedChargeTitle")
        // The start click waits until the view state asks for account confirmation, so the start
        // goes through the picker.
        rule.waitUntil(20_000) { viewModel.viewState.requiresAccountConfirmation }
        rule.onNodeWithText("renneLioCtaStartButtonText").performClick()
        // The picker has to list the account before its row can be clicked, and it is confirmed
        // only after the row is picked.
        waitFor("Finn Fleet")
        rule.onNodeWithText("Finn Fleet").performClick()
        rule.onNodeWithText("account_picker_confirm").performClick()
    }

    /**
     * OFFER is the JSON the remote config default holds during the offer test.
     */
    private companion object {
        /** The remote config's offer at Kings Cross Hub, KX-02's location. */
        const val OFFER = """{"locations":["101"],"imageURL":"https://example.com/offer.png"}"""
    }
}
