/*
 * Supplies a new DevOptionsScreen on every createScreen call, bound to the given car context.
 */
package devoptions

import androidx.car.app.CarContext
import androidx.car.app.Screen
import carscreen.CarScreenProvider

class DevOptionsScreenProvider : CarScreenProvider {

    override fun createScreen(carContext: CarContext): Screen {

        return DevOptionsScreen(carContext)
    }
}
