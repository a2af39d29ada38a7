package app.search

import app.plunge.data.MutableStateHolder
import navigation.LatLng

/**
 * The place the car's charger lists search around: the device position of the last nearby search, or null.
 */
class SelectedSearchLocationInMemoryDataSource : MutableStateHolder<LatLng?>() {
    override fun initialValue(): LatLng? = null

    fun get(): LatLng? = currentValue

    fun set(latLng: LatLng?) = setState(latLng)

    fun clear() = resetToInitial()
}
