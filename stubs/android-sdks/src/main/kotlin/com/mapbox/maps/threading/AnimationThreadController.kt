// Stand-in for Mapbox Maps' animator thread (com.mapbox.maps.threading), which is not served here: the
// animator thread is the main thread.
package com.mapbox.maps.threading

import android.os.Handler
import android.os.Looper

object AnimationThreadController {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun postOnAnimatorThread(runnable: () -> Unit) {
        handler.post(runnable)
    }
}
