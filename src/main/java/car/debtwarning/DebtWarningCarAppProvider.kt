/*
 * Hands the car host a fresh DebtWarningScreen bound to the given CarContext on each call.
 */
package car.debtwarning

import androidx.car.app.CarContext
import androidx.car.app.Screen
import carscreen.CarScreenProvider

internal class DebtWarningCarAppProvider : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen {
        return DebtWarningScreen(carContext)
    }
}
