package app.util

import android.os.Handler
import android.os.Looper

private val mainThreadHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs [block] on the main thread, where navigation, back callbacks and lifecycles must be moved: at once when
 * called there, else posted to it. The view models call back from their IO scope (BaseStateViewModel's scope runs on
 * the io dispatcher), and so do collectors on an IO dispatcher.
 */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainThreadHandler.post(block)
}

/** [callback] as a callback that runs on the main thread, whichever thread calls it ([runOnMainThread]). */
fun onMainThread(callback: () -> Unit): () -> Unit = { runOnMainThread(callback) }
