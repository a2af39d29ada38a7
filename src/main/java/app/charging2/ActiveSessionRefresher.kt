/*
 * Fetches fresh details for a session and, only when that fetch succeeds, stores them in the
 * repository through toggleSession.
 */
package app.charging2

import app.charging.ChargingSessionRepository
import app.ixvovo.IxvoVoRepository
import charging.SessionType
import result.onSuccess

class ActiveSessionRefresher(
    private val activeChargingSessionRepository: ChargingSessionRepository,
    private val chargingSessionService: IxvoVoRepository,
) {
    operator fun invoke(pk: Int, sessionType: SessionType) = refreshActiveSession(pk, sessionType)

    fun refreshActiveSession(pk: Int, sessionType: SessionType) =
        chargingSessionService.getSessionDetails(pk, sessionType).onSuccess { updatedSession ->
            val currentActiveIxvoVo = activeChargingSessionRepository.mostRelevantChargingSession

            // Keeps the estimated spend already tracked for the same session
            val sessionToStore = if (
                currentActiveIxvoVo != null && currentActiveIxvoVo.pk == updatedSession.pk
            ) {
                // Example: if the stored session with the same pk has an estimated spend of 12.5,
                // the stored copy keeps 12.5 in place of the fetched value.
                updatedSession.copy(estimatedSpend = currentActiveIxvoVo.estimatedSpend)
            } else {
                // A different stored session, or none, means the fetched data is stored as is.
                updatedSession
            }

            activeChargingSessionRepository.toggleSession(sessionToStore)
        }
}
