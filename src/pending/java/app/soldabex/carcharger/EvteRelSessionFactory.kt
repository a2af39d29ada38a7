package app.soldabex.carcharger

import androidx.car.app.CarContext
import androidx.car.app.c0_2
import carscreen.CarScreenProvider

class EvteRelSessionFactory : CarScreenProvider {
	/**
	 * Each call builds a new session for the given car context.
	 */
	override fun createSession(carContext: CarContext): c0_2 {
		return EvteRelSession(carContext)
	}
}
