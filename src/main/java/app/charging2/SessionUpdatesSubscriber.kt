/*
 * Listens to session events for a given id and copies each one into the stored active charging
 * session before passing the event on. The stored session takes the event's status, timing,
 * energy, charge level, duration and spend, then goes back through toggleSession.
 */
package app.charging2

import app.ixvovo.ChargingSessionRepository
import charging.ChargingSessionUpdate
import app.charging.repository.ActiveChargingSessionsRepository
import app.session.mapping.toSessionStatus
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

class SessionUpdatesSubscriber(
    private val service: ChargingSessionRepository,
    private val repository: ActiveChargingSessionsRepository
) {

    operator fun invoke(sessionId: Int) = subscribeToSessionUpdates(sessionId)

    fun subscribeToSessionUpdates(sessionId: Int): Flow<ChargingSessionUpdate> {
        // The session is fetched again for every event. When none is stored, a warning is logged
        // and the event still flows downstream. catch logs any upstream or onEach error and ends
        // the flow without emitting anything more.
        return service.observeIacEvents(sessionId).onEach { update ->
            repository.getMostRelevantChargingSession()?.let { activeSession ->
                activeSession.copy(
                    status = update.status.toSessionStatus(),
                    lastUpdated = update.lastUpdated,
                    consumptionInkWh = update.kwh,
                    soc = update.soc,
                    duration = update.duration,
                    estimatedSpend = update.approxSpend
                ).let(repository::toggleSession)
            } ?: Logger.w { "Failed to update active charging session from subscription response" }
        }.catch { error ->
            Logger.e(error) { "Error subscribing to session updates - ${error.message}" }
        }
    }
}
