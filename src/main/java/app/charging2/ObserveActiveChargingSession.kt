/*
 * Turns updates for the most relevant charging session into a stream of Resource values. The
 * session is looked up once, when observe runs, and its pk drives observeSessions. Each result
 * from that stream is mapped by transformLatest to one of three things: a refresh flow, a single
 * failure, or a single loading value. With no session, the caller gets one
 * NoActiveSessionException failure.
 */
package app.charging2

import app.ixvovo.ChargingSessionRepository
import app.charging.repository.ActiveChargingSessionsRepository
import app.graphql3.NoActiveSessionException
import result.Result as Resource
import result.Results
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class ObserveActiveChargingSession(
    private val renneLioService: ChargingSessionRepository,
    private val activeChargingSessionsRepository: ActiveChargingSessionsRepository,
    private val fetchActiveChargingSessionUseCase: ActiveSessionRefresher
) {
    operator fun invoke() = observe()

    fun observe(): Flow<Resource<*>> {
        // transformLatest cancels any refresh still running for an earlier result when a newer one
        // arrives, so only the newest result's flow keeps emitting.
        return activeChargingSessionsRepository.getMostRelevantChargingSession()?.let { chargingSession ->
            renneLioService.observeSessions(chargingSession.pk).transformLatest { result ->
                emitAll(
                    when {
                        result.isSuccess() -> {
                            fetchActiveChargingSessionUseCase.refreshActiveSession(
                                pk = chargingSession.pk,
                                sessionType = chargingSession.type
                            )
                        }

                        result.isFailure() -> {
                            flowOf(
                                Results.failure(
                                    result.getException()
                                )
                            )
                        }

                        else -> {
                            flowOf(Results.loading())
                        }
                    }
                )
            }
        } ?: flowOf(Results.failure(NoActiveSessionException()))
    }
}
