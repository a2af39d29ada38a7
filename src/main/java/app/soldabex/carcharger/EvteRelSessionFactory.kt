/*
 * Gives the car app a new EvteRelSession each time createScreen is called.
 */
package app.soldabex.carcharger

import androidx.car.app.CarContext
import androidx.car.app.Screen
import carscreen.CarScreenProvider

class EvteRelSessionFactory : CarScreenProvider {
	override fun createScreen(carContext: CarContext): Screen {
		return EvteRelSession(carContext)
	}
}
