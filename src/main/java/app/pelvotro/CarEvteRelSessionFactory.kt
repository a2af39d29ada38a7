package app.pelvotro

import androidx.car.app.CarContext
import androidx.car.app.Screen
import app.car.CarScreenProvider

/**
 * Creates a new CarEvteRelSession for each CarContext and keeps no state.
 */
class CarEvteRelSessionFactory : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen = CarEvteRelSession(carContext)
}
