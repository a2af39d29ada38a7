/*
 * Reads favourite station ids from FavouritesRepository and loads their details from
 * StationsRemoteSource, passing along an optional location.
 */
package app.evterel.repository

import app.stations.FavouritesRepository
import app.stations.StationsRemoteSource
import navigation.LatLng
import app.charging6.EvteRel

class EvteRelSyncRepository(
    private val localDatasource: FavouritesRepository,
    private val remoteDatasource: StationsRemoteSource,
) {
    fun deleteById(id: String) {
        localDatasource.addFavourite(id)
    }

    fun clearLocal() {
        localDatasource.clearFavourites()
    }

    suspend fun fetchRemoteByIds(latLng: LatLng?): List<EvteRel>? {
        val locs = localDatasource.favourites
        // Blank ids are dropped. If none remain, an empty list is returned without a remote call;
        // otherwise the result is whatever fetchStations returns, which may be null.
        val ids  = locs.filter { it.isNotBlank() }
        return if (ids.isEmpty()) emptyList()
        else remoteDatasource.fetchStations(ids, latLng)
    }
}
