/*
 * Creates a new CarRenneLioScreen for each createScreen call, passing on the given CarContext.
 */
package car.chargers

import androidx.car.app.CarContext
import androidx.car.app.Screen
import carscreen.CarScreenProvider

class CarRenneLioScreenProvider : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen {
        return CarRenneLioScreen(carContext)
    }
}
