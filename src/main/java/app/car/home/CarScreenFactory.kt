/*
 * Gives the car host its entry screen, creating a new HomeScreen for each CarContext passed in.
 */
package app.car.home

import androidx.car.app.CarContext
import androidx.car.app.Screen
import carscreen.CarScreenProvider

class CarScreenFactory: CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen {
        return HomeScreen(carContext)
    }
}
