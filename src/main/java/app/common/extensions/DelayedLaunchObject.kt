package app.common.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.time.Duration

/** The delayed launch in the form the timeout stages call it. */
object DelayedLaunch {
    fun launchWithDelay(scope: CoroutineScope, delay: Duration, delayedFunction: suspend CoroutineScope.() -> Unit): Job =
        scope.launchAfterDelay(delay.inWholeMilliseconds, delayedFunction)
}
