/*
 * Backs the charger list pages. One ViewState holds four location lists (nearby, favourites,
 * recently used and recently viewed), each with its own loading flag, plus page button, alert,
 * error and empty texts formatted once at creation. When signed in, onConfirm collects two
 * favourite flows into the favourites and recently used lists. It then reads the current location
 * in one coroutine, fetches recently viewed with it and, only when a location is known, nearby
 * chargers. toggleFavourite sends the change and flips the matching row in all four lists at once.
 */
package charging.locations.list

import app.analytics2.StringFormatter
import app.analytics2.UserCurrentLocationProvider
import app.auth2.UserSessionChecker
import app.calderio.model.DorbeTixListType
import app.chargepoint.FavouriteToggleUseCase
import app.charging6.EvteRel
import app.charging6.VectorTileChargePoint
import app.evterel.DorbeTixResult
import app.evterel.FavouriteChargerRepository
import app.evterel.repository.EvteRelSyncRepository
import app.models.BaseStateViewModel
import app.models.CommonAlertViewState
import app.models.CommonErrorViewState
import app.models.CommonTitleTextViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.util.DispatcherProvider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import result.onFailure
import result.onSuccess

/**
 * The map's charger lists: nearby, favourites, recently used and recently viewed locations, each
 * location as the row `ChargingLocationListItem` shows (a [VectorTileChargePoint] that opens the
 * location's detail), with the page buttons' titles and the logged-out, empty and no-location texts.
 */
class EvteRelListViewModel(
    private val favouriteChargerRepository: FavouriteChargerRepository,
    private val recentlyViewedRepository: EvteRelSyncRepository,
    private val userCurrentLocationProvider: UserCurrentLocationProvider,
    private val userSessionChecker: UserSessionChecker,
    dispatcherProvider: DispatcherProvider,
    private val strings: StringFormatter,
    private val favouriteToggle: FavouriteToggleUseCase,
) : BaseStateViewModel<EvteRelListViewModel.ViewState>(dispatcherProvider) {

    /**
     * Each list is paired with its own loading flag so pages finish independently;
     * selectedLocationId stays null until selectLocation sets it.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val isAuthenticated: Boolean,
        val nearbyLocations: List<VectorTileChargePoint>,
        val isNearbyLoading: Boolean,
        val favouriteLocations: List<VectorTileChargePoint>,
        val isFavouritesLoading: Boolean,
        val recentlyUsedLocations: List<VectorTileChargePoint>,
        val isRecentlyUsedLoading: Boolean,
        val recentlyViewedLocations: List<VectorTileChargePoint>,
        val isRecentlyViewedLoading: Boolean,
        val isLocationPermissionGranted: Boolean,
        val nearbyButtonViewState: ListButtonViewState,
        val favouritesButtonViewState: ListButtonViewState,
        val recentlyUsedButtonViewState: ListButtonViewState,
        val recentlyViewedButtonViewState: ListButtonViewState,
        val nearbyAlertViewState: CommonAlertViewState,
        val favouritesErrorViewState: CommonErrorViewState,
        val recentlyUsedErrorViewState: CommonErrorViewState,
        val favouritesEmptyViewState: CommonTitleTextViewState,
        val recentlyUsedEmptyViewState: CommonTitleTextViewState,
        val recentlyViewedEmptyViewState: CommonTitleTextViewState,
        val selectedListType: DorbeTixListType? = null,
        val selectedLocationId: String? = null,
    ) : BaseStateViewModel.ViewState

    /** A page button's title. */
    data class ListButtonViewState(val text: String)

    /**
     * Signed-in state is read here and again in onConfirm; location permission starts false and
     * only turns true once onConfirm obtains a location. The nearby alert uses the Nearby text as
     * both its title and its button.
     */
    override fun createInitialState() = ViewState(
        // The lists show at once (the scaffold shows its content in this state); each page has its own loading flag.
        screenState = CommonViewState.Loading,
        isAuthenticated = userSessionChecker(),
        nearbyLocations = emptyList(),
        isNearbyLoading = true,
        favouriteLocations = emptyList(),
        isFavouritesLoading = true,
        recentlyUsedLocations = emptyList(),
        isRecentlyUsedLoading = true,
        recentlyViewedLocations = emptyList(),
        isRecentlyViewedLoading = true,
        isLocationPermissionGranted = false,
        nearbyButtonViewState = ListButtonViewState(strings.format(TranslationKey.CommonButtonWordNearby)),
        favouritesButtonViewState = ListButtonViewState(strings.format(TranslationKey.ChargingLocationsListFavouriteTitle)),
        recentlyUsedButtonViewState = ListButtonViewState(strings.format(TranslationKey.ChargingLocationsListRecentTitle)),
        recentlyViewedButtonViewState = ListButtonViewState(strings.format(TranslationKey.ChargingLocationsListRecentlyViewedTitle)),
        nearbyAlertViewState = CommonAlertViewState(
            title = strings.format(TranslationKey.CommonButtonWordNearby),
            text = strings.format(TranslationKey.CarErrorLocationPermissionMissingMessage),
            buttonText = strings.format(TranslationKey.CommonButtonWordNearby),
        ),
        favouritesErrorViewState = loggedOutState(),
        recentlyUsedErrorViewState = loggedOutState(),
        favouritesEmptyViewState = emptyState(TranslationKey.ChargingLocationsListFavouriteTitle),
        recentlyUsedEmptyViewState = emptyState(TranslationKey.ChargingLocationsListRecentTitle),
        recentlyViewedEmptyViewState = emptyState(TranslationKey.ChargingLocationsListRecentlyViewedTitle),
    )

    /**
     * Called once for favourites and once for recently used, so both pages get the same sign-in
     * prompt.
     */
    private fun loggedOutState() = CommonErrorViewState(
        title = strings.format(TranslationKey.AccountSwitcherSignInTitle),
        subtitle = strings.format(TranslationKey.AccountSwitcherSignInSubtitle),
        buttonText = strings.format(TranslationKey.LoginButtonText),
    )

    /**
     * Only the title comes from the key; the body text is left blank.
     */
    private fun emptyState(title: TranslationKey) = CommonTitleTextViewState(title = strings.format(title), text = "")

    override fun onConfirm() {
        super.onConfirm()
        // Re-reads the session instead of keeping the value from createInitialState, so a sign-in
        // between creation and confirm is seen.
        val isAuthenticated = userSessionChecker()
        updateState { it.copy(isAuthenticated = isAuthenticated) }
        if (isAuthenticated) {
            // On success the list is replaced and its flag cleared; on failure only the flag
            // clears, so the earlier list (empty at first) stays. Collection runs in scope and
            // keeps updating for each emission.
            favouriteChargerRepository.watchFavourites()
                .onSuccess { response -> updateState { it.copy(favouriteLocations = response.results.map { it.toRow() }, isFavouritesLoading = false) } }
                .onFailure { updateState { it.copy(isFavouritesLoading = false) } }
                .launchIn(scope)
            // Favourite summaries fill the recently used page, with the same success and failure
            // handling as above.
            favouriteChargerRepository.watchFavouriteSummaries()
                .onSuccess { list -> updateState { it.copy(recentlyUsedLocations = list.map { it.toRow() }, isRecentlyUsedLoading = false) } }
                .onFailure { updateState { it.copy(isRecentlyUsedLoading = false) } }
                .launchIn(scope)
        } else {
            // Signed out, neither flow is collected; clearing both flags keeps these pages from
            // showing as loading indefinitely.
            updateState { it.copy(isFavouritesLoading = false, isRecentlyUsedLoading = false) }
        }
        // Location comes first because both fetches depend on it; recently viewed is published
        // before the nearby request starts, so it shows without waiting for it.
        scope.launch {
            val location = userCurrentLocationProvider.currentLocation()
            // Any exception from the fetch becomes null, which yields an empty list below instead
            // of ending the coroutine.
            val viewed = runCatching { recentlyViewedRepository.fetchRemoteByIds(location) }.getOrNull()
            updateState {
                // The result is accepted only as a list and only its EvteRel entries are kept; any
                // other shape gives an empty page, and the loading flag clears either way.
                it.copy(recentlyViewedLocations = (viewed as? List<*>).orEmpty().filterIsInstance<EvteRel>().map { it.toRow() }, isRecentlyViewedLoading = false)
            }
            // With no location no request is made and nearby stays null.
            val nearby = location?.let { favouriteChargerRepository.fetchChargersOnce(it, null, null, null) }
            updateState {
                // Only a Success result gives rows; null or any other result leaves the page
                // empty. A null location also marks permission as not granted, whatever the reason
                // it was missing.
                it.copy(
                    nearbyLocations = (nearby as? DorbeTixResult.Success)?.dorbeTix.orEmpty().map { location -> location.toRow() },
                    isNearbyLoading = false,
                    isLocationPermissionGranted = location != null,
                )
            }
        }
    }

    /**
     * Only the id is stored; a later selection replaces it.
     */
    fun selectLocation(id: String, fromMap: Boolean) {
        updateState { it.copy(selectedLocationId = id) }
    }

    /** [isFavourite] is the row's state before the tap; the favourite is stored or removed and the location's rows follow. */
    fun toggleFavourite(location: VectorTileChargePoint, isFavourite: Boolean) {
        // isFavourite is the old state, so the request carries its negation: a row that was a
        // favourite sends false. The request is launched without being awaited, and the rows below
        // flip regardless of its outcome.
        favouriteToggle.toggleFavourite(!isFavourite, location.id).launchIn(scope)
        // Rebuilds only the row with the tapped id, copying its other fields and inverting
        // isFavourite; all other rows are returned unchanged.
        fun List<VectorTileChargePoint>.flipped() = map { row ->
            if (row.id != location.id) row else VectorTileChargePoint(
                row.chargePointId, row.latLng, row.isEjnLocation, row.title, row.subtitle, row.detail,
                row.extraDetail, row.status, row.isStatusPositive, isFavourite = !isFavourite,
            )
        }
        updateState {
            // All four lists are flipped so one location shows the same favourite state on every
            // page; an unfavourited row is flipped, not removed, from the favourites list here.
            it.copy(
                nearbyLocations = it.nearbyLocations.flipped(),
                favouriteLocations = it.favouriteLocations.flipped(),
                recentlyUsedLocations = it.recentlyUsedLocations.flipped(),
                recentlyViewedLocations = it.recentlyViewedLocations.flipped(),
            )
        }
    }

    // Operator as the title, the address and city below it, the available share of the charge points as the status.
    private fun EvteRel.toRow() = VectorTileChargePoint(
        chargePointId = id,
        latLng = latLng,
        isEjnLocation = ejnLocation,
        title = operatorName,
        subtitle = address,
        detail = city,
        status = "${availabilityRatio.availableChargers}/${availabilityRatio.totalChargers}",
        isStatusPositive = availabilityRatio.availableChargers > 0,
        isFavourite = isFavourite,
    )

    /**
     * Only runs the given callback; isLocationPermissionGranted changes solely when onConfirm next
     * reads a location.
     */
    fun requestLocationPermission(openLocationSettings: () -> Unit) {
        openLocationSettings()
    }
}
