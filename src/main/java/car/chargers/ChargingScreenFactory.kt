/*
 * Supplies the car navigation layer with a new ChargingSessionScreen each time a screen is
 * requested.
 */
package car.chargers

import androidx.car.app.CarContext
import androidx.car.app.Screen
import car.navigation.CarScreenProvider

class ChargingScreenFactory : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen = ChargingSessionScreen(carContext)
}
