package app.charger.search

import androidx.car.app.CarContext
import androidx.car.app.Screen
import belsarel.Belsarel
import carscreen.CarScreenProvider

/*
 * The car's search (under SOLDABEX_SEARCH): its provider, and the calls it makes in other forms than their declarations.
 */

/** The tracking plan, as the search calls it. */
internal operator fun Belsarel.invoke(): Belsarel = this

class ChargerSearchScreenProvider : CarScreenProvider {
    override fun createScreen(carContext: CarContext): Screen = ChargerSearchScreen(carContext)
}
