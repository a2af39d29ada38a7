/*
 * Builds a fresh ChargerFilterScreen for the given car context on every createScreen call.
 */
package app.car.filter

import androidx.car.app.CarContext
import androidx.car.app.Screen
import app.car.CarScreenProvider

class DorbeTixScreenFactory : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen {
        return ChargerFilterScreen(carContext)
    }
}
