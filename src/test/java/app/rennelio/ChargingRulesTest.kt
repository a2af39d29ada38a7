/*
 * Tests four pieces of in-app charging logic. The status mapping and the active-session choice are
 * plain calls. TimeoutManager runs on a TestCoroutineScheduler, so virtual time replaces real
 * waiting. The start results go through the session service, imported as ChargingSessionService,
 * against the backend after a login. The private session helper builds sessions that differ only
 * in pk, status and start time.
 */
package app.rennelio

import app.account.AccountTestKoin
import app.charging2.ActiveSessionSelector
import app.charging2.TimeoutManager
import app.charging2.TimeoutManager.TimeoutStage
import app.charging6.IacConfigOptions
import app.graphql2.SessionStatus
import app.graphql3.LoginMutation
import app.ixvovo.StartSessionResult
import app.session.mapping.toSessionStatus
import app.charging6.ChargerSpeed
import app.model.UserToken
import app.user.UserTokenRepository
import app.util.DispatcherProvider
import charging.AuthMethod
import charging.ChargingSession
import charging.ChargingSessionChargePoint
import charging.ChargingSessionLocation
import charging.ChargingSessionOperator
import charging.ChargingSessionSocket
import charging.ChargingSessionStatus
import charging.ChargingSessionStatus.REJECTED
import charging.ChargingSessionStatus.SESSION_COMPLETED
import charging.ChargingSessionStatus.SESSION_ONGOING
import charging.ChargingSessionStatus.SESSION_STARTING
import charging.ChargingSessionStatus.SESSION_STOPPING
import com.apollographql.apollo.ApolloClient
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.datetime.Instant
import navigation.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.seconds
import app.ixvovo.ChargingSessionRepository as ChargingSessionService

/** The rules in-app charging rests on: status mapping, the active session, the timeout stages and the start's results. */
@RunWith(RobolectricTestRunner::class)
class ChargingRulesTest {

    @Test
    fun serverStatusesMapOntoTheSessionsStatus() {
        // Several server statuses collapse onto one app status: two map to starting, two to
        // stopping, three to completed and three to rejected.
        val expected = mapOf(
            SessionStatus.PROCESSING_START_COMMAND to SESSION_STARTING,
            SessionStatus.WAITING_FOR_SESSION_TO_START to SESSION_STARTING,
            SessionStatus.SESSION_ONGOING to SESSION_ONGOING,
            SessionStatus.PROCESSING_STOP_COMMAND to SESSION_STOPPING,
            SessionStatus.WAITING_FOR_SESSION_TO_UNLOCK to SESSION_STOPPING,
            SessionStatus.SESSION_COMPLETED to SESSION_COMPLETED,
            SessionStatus.SESSION_INVALIDATED_BY_EJN to SESSION_COMPLETED,
            SessionStatus.SESSION_DISMISSED to SESSION_COMPLETED,
            SessionStatus.SESSION_INVALIDATED_BY_CPO to REJECTED,
            SessionStatus.START_COMMAND_REJECTED_BY_CPO to REJECTED,
            SessionStatus.UNLOCK_COMMAND_REJECTED_BY_BROKER to REJECTED,
            SessionStatus.POTENTIAL_TIMEOUT to ChargingSessionStatus.POTENTIAL_TIMEOUT,
            SessionStatus.UNKNOWN__ to ChargingSessionStatus.UNKNOWN,
        )
        // Comparing whole maps shows every wrong entry in a single failure message.
        assertEquals(expected, expected.keys.associateWith { it.toSessionStatus() })
    }

    @Test
    fun theNewestOngoingSessionIsActiveElseTheNewestAndNoneWithoutSessions() {
        val selector = ActiveSessionSelector()
        val oldOngoing = session(1, SESSION_ONGOING, 100)
        val newerCompleted = session(2, SESSION_COMPLETED, 200)
        val newestStarting = session(3, SESSION_STARTING, 300)

        // An ongoing session wins over newer ones: pk 1, started at 100, beats pk 3, started at
        // 300, even though it sits in the middle of the list.
        assertEquals(1, selector.selectActiveSession(listOf(newerCompleted, oldOngoing, newestStarting))?.pk)
        // With no ongoing session, the latest start wins, 300 over 200, whatever its status.
        assertEquals(3, selector.selectActiveSession(listOf(newerCompleted, newestStarting))?.pk)
        // An empty list gives null.
        assertNull(selector.selectActiveSession(emptyList()))
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun timeoutStagesComeAt20And40And60SecondsAndCancelClearsThem() {
        // advanceTimeBy moves the virtual clock without waiting, and runCurrent runs the tasks due
        // at that moment.
        val scheduler = TestCoroutineScheduler()
        // Only io is replaced, so work the manager sends to io runs on the test scheduler.
        val manager = TimeoutManager(object : DispatcherProvider() {
            override val io = StandardTestDispatcher(scheduler)
        })
        manager.start()
        // Steps of 19, 1, 20 and 20 seconds reach 19, 20, 40 and 60 seconds, with one reading
        // after each step: no stage before 20, then each stage at its boundary.
        val stages = listOf(19, 1, 20, 20).map { scheduler.advanceTimeBy(it.seconds); scheduler.runCurrent(); manager.getCurrentStage() }
        assertEquals(listOf(null, TimeoutStage.StageOneTimeout, TimeoutStage.StageTwoTimeout, TimeoutStage.StageThreeTimeout), stages)

        // cancel clears the stage at once, and a new start counts from zero again: 20 seconds
        // later the first stage is back.
        manager.cancel()
        assertNull(manager.getCurrentStage())
        manager.start()
        scheduler.advanceTimeBy(20.seconds)
        scheduler.runCurrent()
        assertEquals(TimeoutStage.StageOneTimeout, manager.getCurrentStage())
    }

    @Test
    fun startingGivesTheSessionThenOverTheLimitTooFarAwayFailedAndOffline() = AccountTestKoin().use { app ->
        val service = app.koin.get<ChargingSessionService>()
        runBlocking {
            val logIn = app.koin.get<ApolloClient>().mutation(LoginMutation("driver@example.com", "Password1!")).execute().data!!.logIn!!
            app.koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
            // A point far from the location's coordinates used on the next start.
            val farAway = LatLng(latitude = 48.85, longitude = 2.35)

            // fetchSessions tries to start charge point 1001 from the driver's position; too far
            // away gives TooFarAway.
            assertEquals(StartSessionResult.TooFarAway, service.fetchSessions(farAway, 1001))
            // The same charge point succeeds from a position at the location.
            val started = service.fetchSessions(LatLng(latitude = 51.5308, longitude = -0.1238), 1001)
            assertEquals(AuthMethod.IN_APP_CHARGING, (started as StartSessionResult.Success).session.sessionType)
            // Its live updates come over the socket, which sends the token saved after the client was built.
            assertTrue(withTimeout(15_000) { service.observeIacEvents(started.session.pk).first() }.duration >= 0)
            // With a null position and the first session still running, a start on 1002 gives
            // OverSessionLimit.
            assertEquals(StartSessionResult.OverSessionLimit, service.fetchSessions(null, 1002))
            // Charge point 999 gives Failed; only the result's type is checked.
            assertTrue(service.fetchSessions(null, 999) is StartSessionResult.Failed)
            // Closing the stub cuts off the backend, so the same call that gave OverSessionLimit
            // now gives Offline.
            app.stub.close()
            assertEquals(StartSessionResult.Offline, service.fetchSessions(null, 1002))
        }
    }

    /**
     * Both instants come from startedAt, so the selector test orders sessions by that one number.
     */
    private fun session(pk: Int, status: ChargingSessionStatus, startedAt: Long) = ChargingSession(
        pk, AuthMethod.IN_APP_CHARGING, status, Instant.fromEpochSeconds(startedAt), Instant.fromEpochSeconds(startedAt), null, null, null, 0,
        ChargingSessionLocation(1, "101", "1 Pancras Road"), ChargingSessionChargePoint("KX-01", 1001),
        ChargingSessionSocket(150, ChargerSpeed.ULTRA_RAPID, emptyList<Any>()), ChargingSessionOperator(null, null, null, null, null, IacConfigOptions(false, null)),
    )
}
