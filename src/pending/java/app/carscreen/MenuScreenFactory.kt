package app.carscreen

import androidx.car.app.CarContext
import androidx.car.app.c0_2
import vd.CarScreenProvider

/**
 * Each call builds a new SoldabexMenuScreen for the given car context.
 */
class MenuScreenFactory : CarScreenProvider {
    override fun createScreen(carContext: CarContext): c0_2 =
        SoldabexMenuScreen(carContext)
}
