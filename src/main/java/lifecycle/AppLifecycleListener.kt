package lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * The app process's lifecycle observer that App hands to AppModule.create; the module binds it.
 */
class AppLifecycleListener : DefaultLifecycleObserver
