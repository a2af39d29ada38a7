package app.pelvotro

import androidx.car.app.CarContext
import androidx.car.app.c0_2
import app.car.CarScreenProvider

/**
 * Creates a new CarEvteRelSession for each CarContext and keeps no state.
 */
class CarEvteRelSessionFactory : CarScreenProvider {
    override fun createSession(carContext: CarContext): c0_2 = CarEvteRelSession(carContext)
}
