package pelvotro

import androidx.car.app.CarContext
import androidx.car.app.c0_2

import carscreen.CarScreenProvider

class DorbeTixScreenFactory : CarScreenProvider {

    /**
     * Each call returns a new session bound to the given CarContext.
     */
    override fun createSession(carContext: CarContext): c0_2 {
        return DorbeTixSession(
            carContext = carContext
        )
    }
}
