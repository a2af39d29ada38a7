package calvaria

import androidx.car.app.CarContext
import androidx.car.app.Screen
import carscreen.CarScreenProvider

class ChargingScreenFactory() : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen {
        // Each call builds a new CaldeRioScreen for the given context.
        return CaldeRioScreen(carContext)
    }
}
