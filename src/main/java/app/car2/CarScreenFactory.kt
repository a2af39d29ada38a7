/*
 * Supplies the car app's screen; each createScreen call builds a new MapLayerScreen for the given
 * context.
 */
package app.car2

import androidx.car.app.CarContext
import androidx.car.app.Screen
import carscreen.CarScreenProvider

class CarScreenFactory : CarScreenProvider {

    override fun createScreen(carContext: CarContext): Screen = MapLayerScreen(carContext)
}
