package app.car2

import androidx.car.app.CarContext
import androidx.car.app.c0_2
import app.car2.provider.CarScreenProvider

class CarScreenFactory : CarScreenProvider {

    /**
     * Each call builds a new MapLayerScreen for the given carContext, so no screen instance is
     * reused.
     */
    override fun createScreen(carContext: CarContext): c0_2 = MapLayerScreen(carContext)
}
