/*
 * Keeps a list of charging sessions in a ListLoader and picks one of them through
 * ActiveSessionSelector. The pick happens both for a single read and for each list the observed
 * flow emits. Every write reads the current list, changes it, and stores the whole list back.
 */
package app.charging

import app.charging2.ActiveSessionSelector
import charging.ChargingSession
import kotlinx.coroutines.flow.map

class ChargingSessionRepository(
    private val localDataSource: ListLoader<ChargingSession>,
    private val getMostRelevantChargingSessionUseCase: ActiveSessionSelector
) {
    // the property form some callers read; its getter keeps its own JVM name beside the function's
    @get:JvmName("mostRelevantChargingSession")
    val mostRelevantChargingSession get() = getMostRelevantChargingSession()

    fun getMostRelevantChargingSession() =
        getMostRelevantChargingSessionUseCase.selectActiveSession(localDataSource.getState())

    fun observeSessions() = localDataSource.observeState().map { sessions ->
        getMostRelevantChargingSessionUseCase.selectActiveSession(sessions)
    }

    fun removeMostRelevantSession() {
        getMostRelevantChargingSession()?.let {
            // The selector's pick is removed by equality, and only its first matching entry goes.
            // When the selector returns null, the stored list stays untouched.
            localDataSource.setState(localDataSource.getState() - it)
        }
    }

    // Replaces any stored session with the same pk, then appends the given one
    fun toggleSession(chargingSession: ChargingSession) {
        val sessions = localDataSource.getState()

        if (sessions.none { it.pk == chargingSession.pk }) {
            localDataSource.setState(sessions + chargingSession)
        } else {
            // Every entry sharing the pk is dropped, so the new session ends up last rather than
            // in the old slot.
            val filtered = sessions.filterNot { it.pk == chargingSession.pk }
            localDataSource.setState(filtered + chargingSession)
        }
    }

    fun saveSessions(chargingSessions: List<ChargingSession>) {
        // This replaces the stored list outright, with no merge.
        localDataSource.setState(chargingSessions)
    }
}
