/*
 * Supplies the car host with a new MainScreen for each context it passes in.
 */
package app.car

import androidx.car.app.CarContext
import androidx.car.app.Screen
import provider.CarScreenProvider

class MainScreenProvider : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen = MainScreen(
        carContext = carContext,
    )
}
