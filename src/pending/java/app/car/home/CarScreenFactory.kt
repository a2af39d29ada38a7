package app.car.home

import androidx.car.app.CarContext
import androidx.car.app.Screen
import app.car.chargers.CarScreenProvider

class CarScreenFactory: CarScreenProvider {
    /**
     * Always opens HomeScreen. The car context is only passed through.
     */
    override fun create(carContext: CarContext): Screen {
        return HomeScreen(carContext)
    }
}
