/*
 * Saves and observes one optional PlaceSearchResult through SettingsDataSource. Both saveData and
 * the observed flow accept null.
 */
package app.evterel.repository

import app.juicy.products.SettingsDataSource
import kotlinx.coroutines.flow.Flow
import navigation.PlaceSearchResult

class SettingsRepository(
    private val dataSource: SettingsDataSource
) {

    fun observeData(): Flow<PlaceSearchResult?> = dataSource.observeData()

    fun saveData(placeSearchResult: PlaceSearchResult?) {
        dataSource.saveData(placeSearchResult)
    }
}
