package app.cancel

import tasks.Task2
import java.util.concurrent.Future

/**
 * Has the ability to be cancelled (cancelation has an effect).
 */
interface Cancellable {

    companion object {

        /**
         * Passing true lets a task that is already running be interrupted.
         */
        fun fromFuture(future: Future<*>): Cancellable = ActionCancellable { future.cancel(true) }

        fun fromTask(task: Task2): Cancellable = ActionCancellable { task.cancel() }
    }

    /**
     * Cancels this.
     */
    fun cancel()
}
