/*
 * Ties loading and delivering a value to an Android lifecycle. refresh shows every loaded value
 * and delivers a non-null deliverable once until reset. ON_PAUSE blocks refresh and resets unless
 * disposed; ON_RESUME unblocks it. reset clears the flags and info, reapplies the key and calls
 * listener.start.
 */
package ui.lifecycle

import ui.info.Info
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

abstract class ActivateMinevoBody(
    private val listener: AccessType,
    private val key: Any?,
):
    Availability(key),
    LifecycleEventObserver {

    /**
     * Lazily initialized Info object
     */
    private val info: Info by lazy {
        createInfo()
    }

    private var disposed = false
    private var paused = false
    private var delivered = false

    private val mutex = Mutex()

    private fun createInfo(): Info {
        return Info(javaClass.simpleName)

    }

    /**
     * Returns false while paused, and true without loading once disposed or delivered; otherwise
     * it returns whether delivery has happened, so true tells a caller it can stop refreshing.
     */
    override suspend fun refresh(parameter: Any?, userToLock: Any?): Boolean {
        if(paused) return false
        if(disposed || delivered) return true

        return withContext(Dispatchers.Main) {
            info.ensureLoaded()

            // Serialises load, show and delivery across concurrent refresh calls.
            mutex.withLock {
                val (value ,deliverValue) = load(userToLock, parameter)
                listener.show(value)
                // Deliver the value only once, and only if there is one
                if (!delivered && deliverValue != null) {
                    delivered = true
                    listener.deliver(deliverValue)
                }
                delivered
            }
        }
    }

    abstract suspend fun load(p1: Any?, p2: Any?): Pair<Any, Any?>

    open fun attach(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * reset runs first because it clears disposed.
     */
    fun dispose() {
        reset()
        disposed = true
    }

    /**
     * A disposed instance stays disposed; paused is set after reset because reset clears it.
     */
    private fun pause() {
        if (!disposed) reset()
        paused = true
    }

    private fun resume() {
        paused = false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> pause()
            Lifecycle.Event.ON_RESUME -> resume()
            Lifecycle.Event.ON_DESTROY -> {}
            Lifecycle.Event.ON_ANY -> {}
            Lifecycle.Event.ON_CREATE -> {}
            Lifecycle.Event.ON_START -> {}
            Lifecycle.Event.ON_STOP -> {}
        }
    }

    override fun reset() {
        super.reset()
        paused = false
        disposed = false
        delivered = false
        applyKey(key)
        info.clear()
        // Blocks the calling thread until listener.start returns.
        runBlocking {
            listener.start()
        }
    }
}
