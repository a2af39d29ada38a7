/*
 * Adds a location to favourites and, after that succeeds, observes the favourite locations on the
 * IO dispatcher, held as state in a newly created scope.
 */
package app.favourites

import app.chargers.EvteRelListViewModel
import app.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import result.onSuccess
import result.stateIn

class FavouriteChargerDistanceFlow(
  private val favouritesRepository: EvteRelListViewModel,
  private val fetchFavouriteChargerLocationsUseCase: FavouritesSource,
  private val dispatcherProvider: DispatcherProvider
) {
  /**
   * locationId only reaches addFavourite; the observed flow itself does not depend on it.
   */
  fun observeDistance(locationId: String): Flow<*> {
    return favouritesRepository
      .addFavourite(locationId)
      .onSuccess {
        fetchFavouriteChargerLocationsUseCase
          .observeFavourites()
          .flowOn(dispatcherProvider.io)
          .stateIn(CoroutineScope(dispatcherProvider.io))
      }
  }

}
