package carscreens

import androidx.car.app.Screen
import app.util.runOnMainThread
import carscreen.CarScreenProvider
import co.touchlab.kermit.Logger

/**
 * The car session's router: builds the screen registered under a SOLDABEX_* key and moves the host's screen
 * stack. Each screen it builds carries its key as marker.
 */
class NavigationController(private val providers: Map<String, CarScreenProvider>) {

    private lateinit var host: ScreenHost

    fun attach(host: ScreenHost) {
        this.host = host
    }

    fun screenFor(key: String): Screen {
        val provider = providers[key] ?: error("No car screen registered under $key")
        return provider.createScreen(host.carContext).apply { marker = key }
    }

    /**
     * Opens the screen of key; a key whose screen is not in the build opens nothing, and nor does the key of the
     * screen already on top (the filter menu, beneath its open option, hears each change made there). The host's
     * screen stack moves on the main thread only, so each move here runs there, whichever thread asks for it (the
     * menu's charging action decides on its view model's IO scope, a sign-in and the car profile's log-out answer on
     * IO).
     */
    fun navigate(key: String) = runOnMainThread {
        if (isRegistered(key) && host.screenManager.top.marker != key) {
            host.screenManager.push(screenFor(key))
        }
    }

    /** navigate, as the in-app charging screens name it. */
    fun navigateTo(key: String) = navigate(key)

    private fun isRegistered(key: String) =
        (key in providers).also { if (!it) Logger.w("No car screen registered under $key") }

    /** Back to the session's first screen. */
    fun clear() = runOnMainThread {
        host.screenManager.popToRoot()
    }

    /** Back to the screen of key when it is on the stack, else that screen is opened. */
    fun popTo(key: String) = runOnMainThread {
        val screenManager = host.screenManager
        if (screenManager.screenStack.any { it.marker == key }) {
            screenManager.popTo(key)
        } else if (isRegistered(key)) {
            screenManager.push(screenFor(key))
        }
    }

    /** Back to the screen beneath. */
    fun pop() = runOnMainThread {
        host.screenManager.pop()
    }
}
