package app.juicy.products

import app.plunge.data.MutableStateHolder
import kotlinx.coroutines.flow.Flow
import navigation.PlaceSearchResult

/**
 * The place last picked in the map search, held for this process only; null when none is.
 */
class SettingsDataSource : MutableStateHolder<PlaceSearchResult?>() {

    override fun initialValue(): PlaceSearchResult? = null

    fun observeData(): Flow<PlaceSearchResult?> = asFlow

    fun saveData(placeSearchResult: PlaceSearchResult?) {
        setState(placeSearchResult)
    }
}
