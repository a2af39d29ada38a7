package app.carscreen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import carscreen.CarScreenProvider

/**
 * Each call builds a new SoldabexMenuScreen for the given car context.
 */
class MenuScreenFactory : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen =
        SoldabexMenuScreen(carContext)
}
