/*
 * Runs a suspending block on the io dispatcher over and over, with a fixed pause after each run.
 */
package app.charging2

import app.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PeriodicRunner(
    private val dispatcherProvider: DispatcherProvider,
) {
    private val scope = CoroutineScope(dispatcherProvider.io)
    private var job: Job? = null

    fun cancel() {
        job?.cancel()
    }

    fun start(delayMs: Long, repeatedFunction: suspend CoroutineScope.() -> Unit) {
        // If a loop is still active, a new call is ignored, including its delay and block. A new
        // loop starts only after cancel, or after the previous loop has ended.
        if (job == null || job?.isActive != true) {
            job = scope.launch {
                while (true) {
                    repeatedFunction(this)
                    delay(delayMs)
                }
            }
        }
    }
}
