/*
 * Restarts the view-state flow on a timer. The ticker emits at once and again after each delay,
 * and transformLatest cancels the previous collection on every tick. Each tick therefore starts a
 * new subscription whose statuses are judged at the new time.
 */
package app.plunge.presentation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

class PollingPlungePricingEventsUseCase(
    private val getPlungePricingEventsViewStatesUseCase: GetPlungePricingEventsViewStatesUseCase
) {
    fun pollViewStates(interval: Duration = 1.minutes) = flow {
        while (true) {
            emit(Unit)
            delay(interval)
        }
    }.transformLatest {
        emitAll(getPlungePricingEventsViewStatesUseCase.viewStates())
    }

}
