/*
 * Copies session history into the session repository on a schedule. After the initial wait, each
 * pass collects the whole history flow, skips values whose getOrNull is null, saves the rest, and
 * then waits one period.
 */
package app.charging2

import app.ixvovo.IxvoVoRepository
import app.charging.ChargingSessionRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlin.time.Duration.Companion.seconds

class ChargingSessionRefresher(
    private val chargingSessionService: IxvoVoRepository,
    private val activeChargingSessionsRepository: ChargingSessionRepository,
) {
    suspend fun refreshPeriodically(initialDelaySeconds: Int = 5,  refreshPeriodSeconds: Int = 30) {
        delay(initialDelaySeconds.seconds)

        while (true) {
            // The next period starts only after this history flow completes.
            chargingSessionService.getSessionHistory()
                .mapNotNull { it.getOrNull() }
                .collectLatest {
                    activeChargingSessionsRepository.saveSessions(it)
                }

            delay(refreshPeriodSeconds.seconds)
        }
    }
}
