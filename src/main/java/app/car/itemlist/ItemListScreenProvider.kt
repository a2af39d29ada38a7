/*
 * Returns a new ItemListScreen for the given car context on each request.
 */
package app.car.itemlist

import androidx.car.app.CarContext
import androidx.car.app.Screen
import carprovider.CarScreenProvider

class ItemListScreenProvider : CarScreenProvider {
    override fun getScreen(carContext: CarContext): Screen = ItemListScreen(carContext)
}
