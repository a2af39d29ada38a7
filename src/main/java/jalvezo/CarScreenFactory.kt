/*
 * Creates a new CarDorbeTixSession for the given car context on every createScreen call.
 */
package jalvezo

import androidx.car.app.CarContext
import androidx.car.app.Screen
import carscreen.CarScreenProvider

class CarScreenFactory : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen {
        return CarDorbeTixSession(carContext)
    }
}
