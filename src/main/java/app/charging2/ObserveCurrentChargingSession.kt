/*
 * Returns the flow from stopSession for the pk of the most relevant charging session, looked up
 * once per observe call; with no such session it yields a single NoActiveSessionException failure.
 */
package app.charging2

import app.ixvovo.IxvoVoRepository
import app.charging.repository.ActiveChargingSessionsRepository
import app.graphql3.NoActiveSessionException
import result.Results
import kotlinx.coroutines.flow.flowOf

class ObserveCurrentChargingSession(
    private val chargingSessionService: IxvoVoRepository,
    private val activeChargingSessionsRepository: ActiveChargingSessionsRepository
) {
    fun observe() = activeChargingSessionsRepository.getMostRelevantChargingSession()
        ?.let {
            chargingSessionService.stopSession(it.pk)
        } ?: flowOf(Results.failure(NoActiveSessionException()))
}
