/*
 * Gives the host a new ProfileScreen for the given car context on each request.
 */
package app.profile2

import androidx.car.app.CarContext
import androidx.car.app.Screen
import app.car.CarScreenProvider

class ProfileScreenFactory : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen = ProfileScreen(carContext)
}
