/*
 * Gives the car navigation the e-mail sign-in screen through the CarScreenProvider contract.
 */
package app.signin.car

import androidx.car.app.CarContext
import androidx.car.app.Screen
import navigation.CarScreenProvider

class EmailLoginScreenFactory : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen = EmailSignInScreen(carContext)
}
