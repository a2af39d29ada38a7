package app.tracking

import java.util.concurrent.atomic.AtomicInteger

/** Counts the user's taps on tracked controls. */
class TapTracker private constructor() {
    private val taps = AtomicInteger()

    fun onTap() {
        taps.incrementAndGet()
    }

    companion object {
        private val instance = TapTracker()

        fun getInstance(): TapTracker = instance
    }
}
