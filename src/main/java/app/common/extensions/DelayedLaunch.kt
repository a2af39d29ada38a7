package app.common.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**************************************************************************************************/
/* Delayed launch helpers                                                                         */
/**************************************************************************************************/

/**
 * A way to check whether the [CoroutineScope] is no longer active.
 */
val CoroutineScope.isInactive: Boolean
    get() = !isActive

/**
 * Launch an async task after a delay.
 *
 * @param delayMillis       Delay in milliseconds to wait.
 * @param delayedFunction   Function to invoke after the delay.
 */
fun CoroutineScope.launchAfterDelay(
    delayMillis: Long,
    delayedFunction: suspend CoroutineScope.() -> Unit,
): Job =
    launch {
        // delay is cancellable, so cancelling the job or scope during the wait means
        // delayedFunction never runs. Zero or negative values do not wait.
        delay(delayMillis)
        delayedFunction()
    }

/**
 * Launch an async task after a delay given as a [Duration].
 *
 * @param duration          Delay to wait.
 * @param delayedFunction   Function to invoke after the delay.
 */
fun CoroutineScope.launchWithDelay(
    duration: Duration,
    delayedFunction: suspend CoroutineScope.() -> Unit,
): Job =
    launch {
        // Same as launchAfterDelay. Duration.ZERO or a negative duration runs delayedFunction
        // without waiting, and cancellation during the wait skips it.
        delay(duration)
        delayedFunction()
    }
