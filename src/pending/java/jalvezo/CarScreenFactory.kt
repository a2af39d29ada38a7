package jalvezo

import androidx.car.app.CarContext
import androidx.car.app.c0_2
import carscreen.CarScreenProvider

class CarScreenFactory : CarScreenProvider {
    /**
     * Each call builds a new session bound to the given carContext.
     */
    override fun createScreen(carContext: CarContext): c0_2 {
        return CarDorbeTixSession(carContext)
    }
}
