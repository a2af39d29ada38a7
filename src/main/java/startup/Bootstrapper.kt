package startup

import android.app.Application

/**
 * App's last start step, after AppStarter. The first commit gives it no work beyond being called
 * with the application.
 */
object Bootstrapper {
    fun start(application: Application) {
    }
}
