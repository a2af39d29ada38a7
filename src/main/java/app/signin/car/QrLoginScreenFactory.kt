/*
 * Gives the car navigation a QrSignInScreen through the carscreen CarScreenProvider contract.
 */
package app.signin.car

import androidx.car.app.CarContext
import androidx.car.app.Screen
import carscreen.CarScreenProvider

class QrLoginScreenFactory : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen = QrSignInScreen(carContext)
}
