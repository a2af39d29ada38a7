package app.charging2

import charging.ChargingSession
import charging.ChargingSessionStatus

class ActiveSessionSelector() {
    /**
     * Picks the most recently started ongoing session, or else the most recent session; null for
     * an empty list.
     */
    fun selectActiveSession(sessions: List<ChargingSession>) = sessions
        .sortedByDescending {
            it.startTime
        }
        .let { sessionsSortedByStartTime ->
            sessionsSortedByStartTime
                .find {
                    it.status == ChargingSessionStatus.SESSION_ONGOING
                }
                ?: sessionsSortedByStartTime.firstOrNull()
        }
}
