/*
 * Turns the repository's most relevant charging session into a stream of results. It first starts
 * that session through the service, and on success switches to the refresher's stream of session
 * details. Failures are forwarded as failure results, and any other state becomes loading. With no
 * relevant session, it emits a single NoActiveSessionError failure.
 */
package app.charging2

import app.charging.ChargingSessionRepository
import app.ixvovo.IxvoVoRepository
import app.graphql3.NoActiveSessionError
import charging.ChargingSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import result.Result
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import result.Results.failure
import result.Results.loading

class ActiveSessionFlow(
    private val chargingSessionService: IxvoVoRepository,
    private val activeChargingSessionsRepository: ChargingSessionRepository,
    private val fetchActiveChargingSessionUseCase: ActiveSessionRefresher,
) {
    operator fun invoke() = observeActiveSession()

    /**
     * The relevant session is read once, when this is called, so a later change in the repository
     * is only seen by a new call.
     */
    fun observeActiveSession(): Flow<Result<ChargingSession>> = activeChargingSessionsRepository
        .mostRelevantChargingSession
        ?.let { mostRelevant ->
            chargingSessionService
                .startSession(mostRelevant.pk, mostRelevant.type)
                .transformLatest {
                    val flow = when {
                        it.isSuccess() -> {
                            // The start result is read but its value is not needed
                            it.getOrThrow()
                            fetchActiveChargingSessionUseCase.refreshActiveSession(
                                mostRelevant.pk,
                                mostRelevant.type,
                            )
                        }

                        it.isFailure() -> {
                            flowOf(failure(it.getException()))
                        }

                        else -> {
                            flowOf(loading())
                        }
                    }

                    // transformLatest cancels the inner stream whenever the start stream emits
                    // again, so only the newest start result drives the output.
                    emitAll(flow)
                }
        }
        ?: flowOf(failure(NoActiveSessionError()))
}
