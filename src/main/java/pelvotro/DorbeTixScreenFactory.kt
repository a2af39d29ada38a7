/*
 * Supplies the favourite charge locations screen by creating a new session bound to the given car
 * context.
 */
package pelvotro

import androidx.car.app.CarContext
import androidx.car.app.Screen

import carscreen.CarScreenProvider

class DorbeTixScreenFactory : CarScreenProvider {

    override fun createScreen(carContext: CarContext): Screen {
        return DorbeTixSession(
            carContext = carContext
        )
    }
}
