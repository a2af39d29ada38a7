/*
 * Drives the help, stuck-cable and troubleshooting screens of a running charge against the backend
 * reached through AccountTestKoin. setUp signs the driver in and starts a session on charge point
 * 1001. It then saves the session history into the local ChargingSessionRepository, so the view
 * models taken from Koin have a session to act on. Each test composes one destination and acts
 * through its texts and tags. Where the server's state matters, the test queries the session again
 * with ChargingSessionQuery. The screens show raw keys such as renneLioHelpForceStopTitle, and the
 * tests match on those.
 */
package app.rennelio

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import app.account.AccountTestKoin
import app.charging.ChargingSessionRepository
import app.charging4.ChargingSessionViewModel
import app.charging4.FindChargersViewModel
import app.graphql2.BasicSessionStatus
import app.graphql2.ChargingSessionTypeChoice
import app.graphql2.SessionStatus
import app.graphql3.ChargingSessionQuery
import app.graphql3.LoginMutation
import app.ixvovo.IxvoVoRepository
import app.ixvovo.StartSessionResult
import app.model.UserToken
import app.rennelio.help.HelpNavHost
import app.rennelio.help.HelpScreen
import app.rennelio.stuckcable.RenneLioStuckCableDestination
import app.rennelio.troubleshoot.RenneLioTroubleshootDestination
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import designsystem.AppTheme
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.ixvovo.ChargingSessionRepository as ChargingSessionService

/**
 * J25: from help during a charge, the driver force-stops the session (the server ends it and help closes), or opens the
 * stuck-cable screen and unlocks the connector (help shows again); troubleshooting names the session's charge point.
 */
@RunWith(RobolectricTestRunner::class)
class HelpScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin
    /**
     * The pk of the session started in setUp, used to query its server state after each action.
     */
    private var sessionPk = 0

    @Before
    fun setUp() = runBlocking {
        app = AccountTestKoin()
        val logIn = app.koin.get<ApolloClient>().mutation(LoginMutation("driver@example.com", "Password1!")).execute().data!!.logIn!!
        app.koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
        // The cast fails setUp if the start gives anything but Success.
        sessionPk = (app.koin.get<ChargingSessionService>().fetchSessions(null, 1001) as StartSessionResult.Success).session.pk
        // The history flow may emit non-success results first; first waits for a success.
        val sessions = app.koin.get<IxvoVoRepository>().getSessionHistory().first { it.isSuccess() }.getOrThrow()
        // Copies the history, including the session just started, into the local repository.
        app.koin.get<ChargingSessionRepository>().saveSessions(sessions)
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun forceStopEndsTheSessionAndClosesHelp() {
        var dismissed = false
        // Taken once, so HelpScreen works on this one instance.
        val viewModel = app.koin.get<ChargingSessionViewModel>()
        rule.setContent {
            AppTheme { HelpScreen(viewModel = viewModel, dismiss = { dismissed = true }, navigateToHelpStuckCable = {}) }
        }

        rule.onNodeWithText("renneLioHelpExplanationTitle").assertExists()
        rule.onNodeWithText("renneLioHelpForceStopTitle").performClick()
        // the force stop is destructive: its alert is confirmed with the slider
        rule.waitUntil(20_000) { rule.onAllNodesWithTag("Action slider test tag").fetchSemanticsNodes().isNotEmpty() }
        // A swipe from the centre far past the edge drags the slider to its end, which confirms
        // the stop.
        rule.onNodeWithTag("Action slider test tag").performTouchInput { swipeRight(startX = centerX, endX = centerX + 5000f) }
        // dismissed becomes true only through the dismiss callback, so the wait ends when help
        // closes.
        rule.waitUntil(20_000) { dismissed }

        // Queries the server directly, so the check does not depend on what the screen shows.
        val session = runBlocking {
            app.koin.get<ApolloClient>().query(ChargingSessionQuery(sessionPk, ChargingSessionTypeChoice.IN_APP_CHARGING)).execute()
        }.data!!.combinedChargingSession!!.sessionFragment
        // COMPLETED shows that the server ended the session.
        assertEquals(BasicSessionStatus.COMPLETED, session.basicStatus)
    }

    /**
     * Waits up to 20 seconds for at least one node showing the text.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun unlockingTheStuckCableUnlocksTheConnector() {
        rule.setContent {
            // Help and stuck-cable live in one nav host, so closing the stuck-cable screen returns
            // to help.
            AppTheme { HelpNavHost(helpViewModel = app.koin.get(), stuckCableViewModel = app.koin.get(), dismiss = {}) }
        }

        // Opens the stuck-cable screen from help.
        rule.onNodeWithText("renneLioHelpUnlockConnectorTitle").performClick()
        waitFor("renneLioHelpUnlockCableExplanation")
        rule.onNodeWithText("renneLioHelpUnlockConnectorButtonTitle").performClick()
        // once the server takes the command, the stuck-cable screen closes back onto help
        waitFor("renneLioHelpExplanationTitle")

        val session = runBlocking {
            app.koin.get<ApolloClient>().query(ChargingSessionQuery(sessionPk, ChargingSessionTypeChoice.IN_APP_CHARGING)).execute()
        }.data!!.combinedChargingSession!!.sessionFragment
        // The detailed status shows the unlock reached the server; the !! fails if the session is
        // not of the in-app type.
        assertEquals(SessionStatus.PROCESSING_UNLOCK_COMMAND, session.onRenneLioSessionType!!.status.status)
    }

    @Test
    fun aRefusedUnlockShowsTheErrorAndLeavesTheButtonUsable() {
        // another driver signs in on this phone: the server refuses to unlock the first driver's session
        runBlocking {
            // The new token replaces the first driver's, while the local repository still holds
            // the first driver's session.
            val logIn = app.koin.get<ApolloClient>().mutation(LoginMutation("fleet@example.com", "Password2!")).execute().data!!.logIn!!
            app.koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
        }
        rule.setContent {
            AppTheme { RenneLioStuckCableDestination(viewModel = app.koin.get(), onBackClicked = {}) }
        }

        rule.onNodeWithText("renneLioHelpUnlockConnectorButtonTitle").performClick()
        // The error title shows once the server refuses.
        waitFor("renneLioHelpUnlockCableErrorTitle")
        // The button stays enabled after the error, so the driver can try again.
        rule.onNodeWithText("renneLioHelpUnlockConnectorButtonTitle").assertIsEnabled()
    }

    @Test
    fun troubleshootingNamesTheSessionsChargePointAndLeadsToNearbyChargers() {
        var findChargers = false
        rule.setContent {
            AppTheme {
                RenneLioTroubleshootDestination(
                    viewModel = app.koin.get<FindChargersViewModel>(),
                    onBackClicked = {},
                    onNavigateToNearestChargers = { findChargers = true },
                )
            }
        }

        // The tip carries the charge point reference KX-01 from the saved session.
        waitFor("renneLioTroubleshootTipCheckId: KX-01")
        rule.onNodeWithText("renneLioTroubleshootPelvaNexButtonTitle").performClick()
        // The flag shows that the button called onNavigateToNearestChargers.
        assertEquals(true, findChargers)
    }
}
