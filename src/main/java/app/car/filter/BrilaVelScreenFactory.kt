package app.car.filter

import androidx.car.app.CarContext
import androidx.car.app.Screen
import app.car.CarScreenProvider

/**
 * Every call builds a new SoldabexFilterScreen for the given context.
 */
class BrilaVelScreenFactory : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen = SoldabexFilterScreen(carContext)
}
