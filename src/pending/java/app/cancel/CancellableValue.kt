package app.cancel

/**
 * Cancellable input to a value observer.
 * input -> [CancellableValue] -> observer(value)
 * Guarantees that only one observer will be invoked, either from [consume] or from [onSuccess].
 */
class CancellableValue(
    value: Any? = null
) : CancellableSource {

    companion object {
        /**
         * Shared instance that is already done, so it holds no value and consume, onSuccess and
         * cancel return at once.
         */
        val empty: CancellableValue = createEmpty()

        private fun createEmpty(): CancellableValue = CancellableValue().also { it.reset() }
    }

    interface Callback {
        fun onCancel()
    }

    private val cancelables = mutableListOf<Cancellable>()
    private val callbacks = mutableListOf<Callback>()

    // synchronized access
    private var value: Any? = null

    private var delivered: Boolean = false
    private var done: Boolean = false
    private var cancelled: Boolean = false

    fun addCallback(callback: Callback) {
        synchronized(this) {
            // Callbacks added after finishing would never run, so they are dropped.
            if (isFinished) {
                return
            }
            callbacks.add(callback)
        }
    }

    override val isCancelled: Boolean
        get() = synchronized(this) { cancelled }

    override val isDone: Boolean
        get() = synchronized(this) { done }

    val isDelivered: Boolean
        get() = synchronized(this) { delivered }

    // The stored value is dropped once this input is done or cancelled.
    var valueWithoutClearing: Any?
        get() = synchronized(this) { value }
        set(value) {
            synchronized(this) {
                // Once done or cancelled, any value written here is dropped, so a finished input
                // stays empty.
                this.value = if (isFinished) null else value
            }
        }

    init {
        valueWithoutClearing = value
    }

    /**
     * Ignores [cancellable] if this input is done.
     * Cancels [cancellable] at once if this input is cancelled.
     * Otherwise keeps [cancellable], which is cancelled when this input is cancelled.
     */
    override fun addCancellable(cancellable: Cancellable) {
        synchronized(this) {
            when {
                // Done and cancelled never both hold: cancel and reset return once either is set,
                // and onSuccess returns if cancelled.
                isDone -> {
                    // ignore
                }
                isCancelled -> {
                    cancellable.cancel()
                }
                else -> {
                    cancelables.add(cancellable)
                }
            }
        }
    }

    /**
     * Cancels this input. Cancels all cancellables, and calls all callbacks. Clears this input value.
     */
    override fun cancel() {
        synchronized(this) {
            if (isFinished) {
                return
            }

            // Runs inside the lock; onEach returns the same list, so clearing happens after every
            // entry has run.
            cancelables.onEach { it.cancel() }.clear()
            callbacks.onEach { it.onCancel() }.clear()
            cancelled = true
            value = null
        }
    }

    /**
     * Marks this input as done and clears its value.
     */
    override fun reset() {
        synchronized(this) {
            if (isFinished) {
                return
            }

            cancelables.clear()
            done = true
            callbacks.clear()
            value = null
        }
    }

    /**
     * Consumes this input, if not done or cancelled. Takes the value, cancels this input and passes the value on, if any.
     */
    override fun consume(action: (Any) -> Unit) {
        synchronized(this) {
            if (isFinished) {
                return
            }

            // The value is taken before cancel, because cancel sets the value to null.
            val current = valueWithoutClearing
            valueWithoutClearing = null
            // Cancels even when no value is held; cancellables and callbacks run before action.
            cancel()
            current?.let {
                delivered = true
                action(it)
            }
        }
    }

    /**
     * Accepts this input, if not done or cancelled. Marks this input as done. Clears this input value.
     */
    override fun onSuccess(block: (Any) -> Unit) {
        // Both this and consume end by finishing the input, so only the first of the two passes
        // the value on.
        synchronized(this) {
            if (isFinished) {
                return
            }

            // Done is set even when no value is held; the block then never runs.
            done = true
            callbacks.clear()

            valueWithoutClearing?.let {
                value = null
                delivered = true
                block(it)
            }
        }
    }
}
