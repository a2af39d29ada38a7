package app.common.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * Emit each value from the flow and re-emit the latest value on fixed intervals.
 *
 * @param period  Time between emissions.
 * @return A flow with value on timed intervals.
 */
fun <T> Flow<T>.emitLatestEvery(period: Duration): Flow<T> =
    transformLatest { value ->
        emit(value)
        // transformLatest cancels this loop when upstream emits, so only the newest value repeats.
        // The loop never ends, so the flow never completes and collectors must cancel it.
        while (true) {
            delay(period)
            emit(value)
        }
    }

/**
 * Launch collection of the [Flow] in [scope] using [predicate].
 *
 * @receiver The flow to produce values.
 * @param scope The [CoroutineScope] in which to collect the events.
 * @param predicate Test applied to the collected events.
 * @return [Job] allowing cancellation of the [Flow] collection.
 */
fun <T> Flow<T>.collectWhile(
    scope: CoroutineScope,
    predicate: suspend T.() -> Boolean,
): Job =
    scope.launch {
        // Collects up to and including the first value that satisfies the predicate.
        this@collectWhile.firstOrNull { it.predicate() }
    }

/**
 * The latest value of the flow once per [period], when one came in since the last: at most one value per period.
 */
@OptIn(kotlinx.coroutines.FlowPreview::class)
fun <T> Flow<T>.sampleLatest(period: Duration): Flow<T> = sample(period)
