/*
 * Gives the car navigation an EmbeddedLoginScreen for the given CarContext through the
 * CarScreenProvider contract.
 */
package app.signin.car

import androidx.car.app.CarContext
import androidx.car.app.Screen
import com.alratec.electricjuice.carshared.screen.login.embedded.EmbeddedLoginScreen
import navigation.CarScreenProvider

class EmbeddedLoginScreenFactory : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen =
        EmbeddedLoginScreen(carContext)
}
