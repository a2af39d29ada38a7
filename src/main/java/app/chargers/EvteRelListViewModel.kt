/*
 * Keeps a list of location ids in step with the repository's favourites stream. favouriteLocations
 * chooses its path from whether ids are already held. removeFavourite and addFavourite edit the
 * held list before returning a flag or status watch for that location.
 */
package app.chargers

import app.charging6.EvteRel
import app.evterel.ChargerFlagRepository
import app.evterel.FavouriteChargerRepository
import app.evterel.FavouriteChargerRepository.FavouriteChargerLocationResponse
import app.common.extensions.indexOfFirstOrNull
import app.common.extensions.plus
import app.common.extensions.removeAt
import app.plunge.data.MutableStateHolder
import kotlinx.coroutines.flow.map
import result.map
import result.onSuccess

class EvteRelListViewModel(
    private val evteRelListService: FavouriteChargerRepository,
    private val favouritesService: ChargerFlagRepository,
) : MutableStateHolder<List<String>>() {

    override fun initialValue(): List<String> = emptyList()

    /**
     * Appends the id, even if it is already present.
     */
    fun removeFavourite(locationId: String) =
        update { it.excludeLocation(locationId) }.let {
            favouritesService.watchLocationFlag(locationId)
        }

    /**
     * The branch is fixed once per call from the list held then; an empty list takes the second
     * path, where every successful result replaces the list.
     */
    fun favouriteLocations() = if (getCurrentValue().isNotEmpty()) {
        evteRelListService.watchFavourites().onSuccess {
            // Fresh results replace the held ids, so held [a,b] with fresh a,c leaves [a,c];
            // cached emissions leave the list alone.
            if (!it.isCached) {
                update { state -> state.toLocationIds(it) }
            }
        }.map { requestResult ->
            requestResult.map { listResponse ->
                // Cached results only keep the locations whose ids are currently held
                if (listResponse.isCached) {
                    with(listResponse.results) {
                        // Held [a,b] with cached a,c yields only a.
                        filter { getCurrentValue().contains(it.id) }
                    }
                } else {
                    listResponse.results
                }
            }
        }
    } else {
        evteRelListService.watchFavourites().map { requestResult ->
            requestResult.map { listResponse ->
                listResponse.results
            }
        }.onSuccess { locations ->
            update { state -> state.toLocationIds(locations) }
        }
    }

    /**
     * Drops only the first matching id.
     */
    fun addFavourite(locationId: String) =
        update { it.removeLocation(locationId) }.let {
            favouritesService.watchLocationStatus(locationId)
        }

    private fun List<String>.excludeLocation(locationId: String): List<String> =
        this + locationId

    private fun List<String>.removeLocation(locationId: String): List<String> {
        // With [a,b,a], removing a gives [b,a]; a missing id returns the receiver unchanged.
        indexOfFirstOrNull { matchesLocationId(locationId, it) }?.let {
            return removeAt(it)
        } ?: run { return this }
    }

    private fun matchesLocationId(locationId: String, id: String) =
        id == locationId

    /**
     * Both overloads ignore the receiver and return only the response ids, in order.
     */
    private fun List<String>.toLocationIds(locations: FavouriteChargerLocationResponse) =
        locations.results.map { it.id }

    private fun List<String>.toLocationIds(locations: List<EvteRel>) =
        locations.map { it.id }
}
