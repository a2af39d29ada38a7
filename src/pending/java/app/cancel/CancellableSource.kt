package app.cancel

import tasks.Task2
import java.util.concurrent.Executor
import java.util.concurrent.Future

/**
 * Cancellable output of result.
 * output -> [CancellableSource] -> consumer(result)
 */
interface CancellableSource : Task2 {

    /**
     * Either state ends the source; a source is never both cancelled and done.
     */
    val isFinished: Boolean
        get() = isCancelled || isDone

    /**
     * Runs [consume] with [action] on [executor].
     */
    fun consumeOn(executor: Executor, action: (Any) -> Unit) {
        // Consume runs on the executor thread, so the finished check happens then, not at this
        // call.
        executor.execute {
            consume(action)
        }
    }

    /**
     * Runs [onSuccess] with [action] on [executor].
     */
    fun onSuccessOn(executor: Executor, action: (Any) -> Unit) {
        executor.execute {
            onSuccess(action)
        }
    }

    /**
     * Delegates cancellation to this.
     */
    fun bindTask(task: Task2) {
        // The task is cancelled under the same rules addCancellable applies to any cancellable.
        val cancellable = Cancellable.fromTask(task)
        addCancellable(cancellable)
    }

    /**
     * Delegates cancellation to this.
     */
    fun bindFuture(future: Future<*>) {
        val cancellable = Cancellable.fromFuture(future)
        addCancellable(cancellable)
    }

    fun ifNotCancelled(block: (CancellableSource) -> Unit) {
        // Checks only cancellation; block still runs on a source that is done.
        if (!isCancelled) {
            block(this)
        }
    }

    fun reset()

    /**
     * Consumes the result once, consumes by the first caller.
     */
    fun consume(action: (Any) -> Unit)

    fun addCancellable(cancellable: Cancellable)

    fun onSuccess(action: (Any) -> Unit)
}
