package carscreens

import androidx.car.app.Screen
import carscreen.CarScreenProvider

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

    fun navigate(key: String) {
        host.screenManager.push(screenFor(key))
    }

    /** Back to the session's first screen. */
    fun clear() {
        host.screenManager.popToRoot()
    }

    /** Back to the screen of key when it is on the stack, else that screen is opened. */
    fun popTo(key: String) {
        val screenManager = host.screenManager
        if (screenManager.screenStack.any { it.marker == key }) {
            screenManager.popTo(key)
        } else {
            screenManager.push(screenFor(key))
        }
    }

    fun pop() {
        host.screenManager.pop()
    }
}
