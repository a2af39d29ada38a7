/*
 * Supplies a new ElectroStatusScreen for each car context passed to createScreen.
 */
package car.chargers

import androidx.car.app.CarContext
import androidx.car.app.Screen
import carscreens.CarScreenProvider

class ElectroScreenFactory : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen = ElectroStatusScreen(carContext)
}
