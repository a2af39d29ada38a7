/*
 * Publishes escalating timeout stages through a state flow. start schedules three delayed jobs
 * that set the stage at 20, 40 and 60 seconds. cancel stops any jobs still pending and resets the
 * stage to null, which makes the manager ready for a fresh start.
 */
package app.charging2

import app.common.extensions.DelayedLaunch
import app.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.time.Duration.Companion.seconds

class TimeoutManager(
    dispatcherProvider: DispatcherProvider,
) {

    enum class TimeoutStage {
        StageOneTimeout, // 20 seconds has passed
        StageTwoTimeout, // 40 seconds has passed
        StageThreeTimeout, // 60 seconds has passed
    }

    /**
     * Null means no stage has been reached since the last start, or the manager was reset by
     * cancel.
     */
    private val stage = MutableStateFlow<TimeoutStage?>(null)

    fun getCurrentStage() = stage.value

    /**
     * Collectors get the current stage at once and then each later change.
     */
    val stageFlow: StateFlow<TimeoutStage?>
        get() = stage.asStateFlow()

    private val scope = CoroutineScope(dispatcherProvider.io)

    private var started = false
    private var stageOneJob: Job? = null
    private var stageTwoJob: Job? = null
    private var stageThreeJob: Job? = null

    fun start() {
        // Repeated start calls do nothing until cancel, so the running timers are not restarted or
        // doubled.
        if (started) return
        started = true

        stageOneJob = DelayedLaunch.launchWithDelay(
            scope,
            20.seconds
        ) {
            stage.emit(TimeoutStage.StageOneTimeout)
        }

        stageTwoJob = DelayedLaunch.launchWithDelay(
            scope,
            40.seconds
        ) {
            stage.emit(TimeoutStage.StageTwoTimeout)
        }

        stageThreeJob =  DelayedLaunch.launchWithDelay(
            scope,
            60.seconds
        ) {
            stage.emit(TimeoutStage.StageThreeTimeout)
        }
    }

    fun cancel() {
        stageOneJob?.cancel()
        stageTwoJob?.cancel()
        stageThreeJob?.cancel()
        started = false
        // Clearing the stage lets stageFlow collectors see null again. A later start then counts
        // all three stages from zero.
        stage.value = null
    }
}
