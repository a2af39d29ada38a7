package app.chargepoint

import app.favourites.FavouriteChargerDistanceFlow
import app.favourites.FavouriteChargerLocationsFlow

/** Adds or removes a charge point location from the favourites list. */
class FavouriteToggleUseCase(
    private val addFavouriteUseCase: FavouriteChargerLocationsFlow,
    private val removeFavouriteUseCase: FavouriteChargerDistanceFlow
) {

    /**
     * Returns the add or remove operation for the requested favourite state.
     */
    fun toggleFavourite(isFavourite: Boolean, locationId: String) =
        if (isFavourite) {
            // True takes the add path and false takes the remove path. The result of either call
            // is returned as is.
            addFavouriteUseCase.observeLocation(locationId)
        } else {
            removeFavouriteUseCase.observeDistance(locationId)
        }
}
