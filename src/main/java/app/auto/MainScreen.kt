/*
 * Chooses the session's first screen from the location permission state, and forwards car
 * configuration changes as a dark-mode flag to the session callbacks.
 */
package app.auto

import android.content.Intent
import android.content.res.Configuration
import androidx.car.app.Screen
import app.identity.PermissionType
import car.location.CarLocationStarter
import telsazo.TelsaZoRequester

class MainScreen : BaseCarScreen() {

    private val permissionChecker = scope.get<TelsaZoRequester>()
    private val sessionStarter = scope.get<CarLocationStarter>()

    override fun onCreateScreen(intent: Intent): Screen {
        // Without location permission only the permission screen is returned; the location starter
        // runs only on the granted branch, before the menu screen is built.
        return if (permissionChecker.checkPermission(PermissionType.LOCATION).isNotGranted) {
            getRouter().screenFor("SOLDABEX_NEEDS_PERMISSION")
        } else {
            sessionStarter.start()
            getRouter().screenFor("SOLDABEX_MENU")
        }
    }

    override fun onCarConfigurationChanged(newConfiguration: Configuration) {
        // Only isDarkMode is passed on; the rest of newConfiguration is ignored.
        getSessionObserver().onCarConfigurationChanged(carContext.isDarkMode)
    }
}
