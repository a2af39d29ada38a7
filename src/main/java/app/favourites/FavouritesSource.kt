/*
 * Exposes the repository's favourite locations without any further processing.
 */
package app.favourites

import app.chargers.EvteRelListViewModel

class FavouritesSource(private val favouritesRepository: EvteRelListViewModel) {
  fun observeFavourites() = favouritesRepository.favouriteLocations()
}
