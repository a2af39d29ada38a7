package carscreen

import androidx.car.app.CarContext
import androidx.car.app.Screen

/**
 * Builds the car screen registered under one SOLDABEX_* key (see carscreens.NavigationController).
 */
interface CarScreenProvider {
    fun createScreen(carContext: CarContext): Screen
}
