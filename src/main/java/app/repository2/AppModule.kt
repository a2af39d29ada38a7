package app.repository2

import app.util.DispatcherProvider
import lifecycle.AppLifecycleListener
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin module, as App starts it.
 */
object AppModule {

    fun create(appLifecycleListener: AppLifecycleListener): Module = module {
        single { appLifecycleListener }
        single { DispatcherProvider() }
    }
}
