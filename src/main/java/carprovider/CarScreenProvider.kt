package carprovider

import androidx.car.app.CarContext
import androidx.car.app.Screen

/** Builds the car screen registered under one SOLDABEX_* key, as the saved routes' provider names its method. */
interface CarScreenProvider : carscreen.CarScreenProvider {
    fun getScreen(carContext: CarContext): Screen

    override fun createScreen(carContext: CarContext): Screen = getScreen(carContext)
}
