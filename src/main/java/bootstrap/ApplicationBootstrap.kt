package bootstrap

import androidx.lifecycle.ProcessLifecycleOwner
import lifecycle.AppLifecycleListener

/**
 * App's first Koin-resolved start step: the process lifecycle listener that App hands to AppModule
 * starts observing.
 */
class ApplicationBootstrap(private val appLifecycleListener: AppLifecycleListener) {

    fun start() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleListener)
    }
}
