package charging.locations.list

import app.analytics2.UserCurrentLocationProvider
import app.auth2.UserSessionChecker
import app.charging6.EvteRel
import app.evterel.DorbeTixResult
import app.evterel.FavouriteChargerRepository
import app.evterel.repository.EvteRelSyncRepository
import app.models.BaseStateViewModel
import app.models.CommonViewState
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import result.onFailure
import result.onSuccess

/**
 * The map's charger lists: nearby, favourites, recently used and recently viewed locations.
 */
class EvteRelListViewModel(
    private val favouriteChargerRepository: FavouriteChargerRepository,
    private val recentlyViewedRepository: EvteRelSyncRepository,
    private val userCurrentLocationProvider: UserCurrentLocationProvider,
    private val userSessionChecker: UserSessionChecker,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<EvteRelListViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val screenState: CommonViewState,
        val isAuthenticated: Boolean,
        val nearbyLocations: List<EvteRel>,
        val isNearbyLoading: Boolean,
        val favouriteLocations: List<EvteRel>,
        val isFavouritesLoading: Boolean,
        val recentlyUsedLocations: List<EvteRel>,
        val isRecentlyUsedLoading: Boolean,
        val recentlyViewedLocations: List<EvteRel>,
        val isRecentlyViewedLoading: Boolean,
        val selectedLocationId: String? = null,
    ) : BaseStateViewModel.ViewState

    override fun createInitialState() = ViewState(
        screenState = CommonViewState.Empty,
        isAuthenticated = userSessionChecker(),
        nearbyLocations = emptyList(),
        isNearbyLoading = true,
        favouriteLocations = emptyList(),
        isFavouritesLoading = true,
        recentlyUsedLocations = emptyList(),
        isRecentlyUsedLoading = true,
        recentlyViewedLocations = emptyList(),
        isRecentlyViewedLoading = true,
    )

    override fun onConfirm() {
        super.onConfirm()
        val isAuthenticated = userSessionChecker()
        updateState { it.copy(isAuthenticated = isAuthenticated) }
        if (isAuthenticated) {
            favouriteChargerRepository.watchFavourites()
                .onSuccess { response -> updateState { it.copy(favouriteLocations = response.results, isFavouritesLoading = false) } }
                .onFailure { updateState { it.copy(isFavouritesLoading = false) } }
                .launchIn(scope)
            favouriteChargerRepository.watchFavouriteSummaries()
                .onSuccess { list -> updateState { it.copy(recentlyUsedLocations = list, isRecentlyUsedLoading = false) } }
                .onFailure { updateState { it.copy(isRecentlyUsedLoading = false) } }
                .launchIn(scope)
        } else {
            updateState { it.copy(isFavouritesLoading = false, isRecentlyUsedLoading = false) }
        }
        scope.launch {
            val location = userCurrentLocationProvider.currentLocation()
            val viewed = runCatching { recentlyViewedRepository.fetchRemoteByIds(location) }.getOrNull()
            updateState {
                it.copy(recentlyViewedLocations = (viewed as? List<*>).orEmpty().filterIsInstance<EvteRel>(), isRecentlyViewedLoading = false)
            }
            val nearby = location?.let { favouriteChargerRepository.fetchChargersOnce(it, null, null, null) }
            updateState {
                it.copy(nearbyLocations = (nearby as? DorbeTixResult.Success)?.dorbeTix.orEmpty(), isNearbyLoading = false)
            }
        }
    }

    fun selectLocation(id: String, fromMap: Boolean) {
        updateState { it.copy(selectedLocationId = id) }
    }

    fun requestLocationPermission(openLocationSettings: () -> Unit) {
        openLocationSettings()
    }
}
