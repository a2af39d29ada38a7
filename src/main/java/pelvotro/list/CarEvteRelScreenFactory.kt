package pelvotro.list

import androidx.car.app.CarContext
import androidx.car.app.Screen
import app.car.CarScreenProvider

/**
 * Gives the host a new CarEvteRelSession for each createScreen call.
 */
class CarEvteRelScreenFactory : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen {
        return CarEvteRelSession(carContext)
    }
}
