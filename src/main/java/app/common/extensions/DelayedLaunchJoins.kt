package app.common.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.time.Duration

/** The delayed launch as a top-level function, the form the address search imports. */
fun launchWithDelay(scope: CoroutineScope, delay: Duration, delayedFunction: suspend CoroutineScope.() -> Unit): Job =
    DelayedLaunch.launchWithDelay(scope, delay, delayedFunction)
