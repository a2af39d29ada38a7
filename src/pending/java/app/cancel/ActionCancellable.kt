/*
 * Wraps a lambda so that calling cancel runs it.
 */
package app.cancel

class ActionCancellable(private val cancellation: () -> Unit) : Cancellable {

    override fun cancel() {
        cancellation.invoke()
    }
}
