/*
 * Checks the map overlay's status bar for a stored session whose status is POTENTIAL_TIMEOUT. The
 * test signs in through AccountTestKoin and writes one session straight into
 * ChargingSessionRepository. It then takes MapOverlayViewModel from the same Koin graph and calls
 * onConfirm. It waits on stateFlow for the first state that has a status bar and compares that
 * bar's type and title.
 */
package app.mapoverlay

import app.account.AccountTestKoin
import app.analytics2.ElectroResources
import app.charging.ChargingSessionRepository
import app.charging6.ChargerSpeed
import app.charging6.IacConfigOptions
import app.mapoverlay.MapOverlayViewModel.ViewState.StatusBarViewState.StatusBarType
import app.strings.TranslationKey
import charging.AuthMethod
import charging.ChargingSession
import charging.ChargingSessionChargePoint
import charging.ChargingSessionLocation
import charging.ChargingSessionOperator
import charging.ChargingSessionSocket
import charging.ChargingSessionStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapOverlayStatusBarTest {

    /** A session that may have timed out shows the error style on the map's bar, under its own timeout title. */
    @Test
    fun potentialTimeoutShowsErrorStyleWithTimeoutTitle() = AccountTestKoin().use { app ->
        app.signIn("driver@example.com", "Password1!")
        val now = Clock.System.now()
        app.koin.get<ChargingSessionRepository>().saveSessions(
            listOf(
                ChargingSession(
                    7, AuthMethod.IN_APP_CHARGING, ChargingSessionStatus.POTENTIAL_TIMEOUT, now, now, null, null, null, 0,
                    ChargingSessionLocation(1, "101", "1 Pancras Road"), ChargingSessionChargePoint("KX-01", 1001),
                    ChargingSessionSocket(150, ChargerSpeed.ULTRA_RAPID, emptyList<Any>()),
                    ChargingSessionOperator(null, null, null, null, null, IacConfigOptions(false, null)),
                ),
            ),
        )
        // Taken from the same Koin graph as the repository the session was just saved into.
        val viewModel = app.koin.get<MapOverlayViewModel>()
        viewModel.onConfirm()

        // first suspends until some state has a status bar, and withTimeout fails the test after
        // 10 seconds instead of hanging; the !! fails it if that state's statusBarViewState is
        // null.
        val bar = runBlocking { withTimeout(10_000) { viewModel.stateFlow.first { it.hasStatusBar() } } }.statusBarViewState!!

        assertEquals(StatusBarType.CHARGE_ERROR, bar.type)
        // The expected title goes through the same ElectroResources formatter, so the check holds
        // whatever text the key maps to.
        assertEquals(app.koin.get<ElectroResources>().format(TranslationKey.RenneLioStatusTimeoutTitle), bar.title)
        // Closes the overlay before use closes the Koin graph.
        viewModel.onDismiss()
    }
}
