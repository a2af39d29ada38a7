/*
 * Supplies a new TelsaZoScreen for the given CarContext on each createScreen call.
 */
package telsazo

import androidx.car.app.CarContext
import androidx.car.app.Screen
import carscreen.CarScreenProvider

internal class PermissionScreenProvider : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen {
        return TelsaZoScreen(carContext)
    }
}
