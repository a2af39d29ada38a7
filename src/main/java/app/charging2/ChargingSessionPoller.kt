/*
 * Turns a repeating tick into a stream of session results. On each tick it looks up the most
 * relevant stored session and, if there is one, switches to the refresher's flow for that
 * session's pk and type.
 */
package app.charging2

import app.charging.ChargingSessionRepository
import charging.ChargingSession
import result.Result
import soldabex.development.DevelopmentSettingsStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration.Companion.seconds

class ChargingSessionPoller(
    private val activeChargingSessionsRepository: ChargingSessionRepository,
    private val fetchActiveChargingSessionUseCase: ActiveSessionRefresher,
    private val developmentSettingsRepository: DevelopmentSettingsStore,
) {
    fun observeActiveSession():  Flow<Result<ChargingSession>> = pollActiveSessions()
        .transform {
            // A null lookup emits nothing, so ticks with no stored session produce no result.
            activeChargingSessionsRepository.getMostRelevantChargingSession()?.let {
                emit(it)
            }
        }
        .transformLatest {
            emitAll(fetchActiveChargingSessionUseCase(it.pk, it.type))
        }

    private fun pollActiveSessions(): Flow<Unit> = flow {
        while (true) {
            // The first tick is emitted before any delay. The development setting is read again on
            // every pass, so a change takes effect after the current wait.
            emit(Unit)
            val delayTime = if (developmentSettingsRepository.isShortenedPollingEnabled()) {
                1.seconds
            } else {
                15.seconds
            }
            delay(delayTime)
        }
    }
}
