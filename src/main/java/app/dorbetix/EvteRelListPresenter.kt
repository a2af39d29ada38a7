/*
 * Drives a charger list screen. The location flow asks for location permission, reads the device
 * position, stores it as the selected search location, then fetches chargers with the default
 * filters and categories. A successful fetch goes through showDorbeTix, which turns each charger
 * into a row with a title and a " | "-joined subtitle and marks the screen Loaded. A failed fetch
 * goes through produceError, which stores the error in the loader and shows it. Subclasses supply
 * the title and choose which protected entry points to call.
 */
package app.dorbetix

import app.base.BaseViewModel
import app.evterel.DorbeTixResult
import app.evterel.FavouriteChargerRepository
import app.evterel.repository.CategoryFilterRepository
import app.evterel.repository.EvteRelFilterRepository
import app.chargepoint.FormatDistanceAwayUseCase
import app.charger.location.ChargerLocationViewState
import app.charging6.EvteRel
import app.charging6.ChargerSpeed
import app.charging6.PlaceSource
import app.charging6.format
import app.analytics2.ElectroResources
import app.analytics2.StringFormatter
import app.electro.UserCurrentLocationProvider
import app.errorstate.ErrorViewStateCreator
import app.identity.PermissionType
import app.network.DefaultLoader
import screenstate.ScreenState
import app.search.SelectedSearchLocationInMemoryDataSource
import app.stations.CarSelectedEvteRelId
import app.strings.TranslationKey
import app.util.DispatcherProvider
import telsazo.TelsaZoRequester
import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch
import navigation.LatLng
import permission.PermissionState

/**
 * Holds one ViewState and changes it only through updateState copies, so any field left out of a
 * copy keeps its last value.
 */
abstract class EvteRelListPresenter(
    private val dispatcherProvider: DispatcherProvider,
    private val evteRelListService: FavouriteChargerRepository,
    private val evteRelFiltersRepository: EvteRelFilterRepository,
    private val carEvteRelFiltersRepository: CategoryFilterRepository,
    private val selectedSearchLocationInMemoryDataSource: SelectedSearchLocationInMemoryDataSource,
    private val carSelectedEvteRelId: CarSelectedEvteRelId,
    private val errorMessageRepository: DefaultLoader,
    private val telsaZoRequester: TelsaZoRequester,
    private val userCurrentLocationProvider: UserCurrentLocationProvider,
    private val electroResources: StringFormatter,
    private val carErrorViewStateCreator: ErrorViewStateCreator,
    private val formatDistanceAwayUseCase: FormatDistanceAwayUseCase,
) : BaseViewModel<EvteRelListPresenter.ViewState>(dispatcherProvider) {

    /**
     * Read once for the initial state and again on every successful list update, so a title that
     * changes between loads is picked up.
     */
    abstract fun getScreenTitle(): String

    /**
     * Starts Idle with no rows; the loading and empty texts are formatted once here and are not
     * refreshed by later updates.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            screenState = ScreenState.Idle,
            screenTitle = getScreenTitle(),
            evteRelViewStates = emptyList(),
            loadingItemTitle = electroResources.format(
                TranslationKey.CarZenvaZoLoadingItemTitle,
            ),
            noResultsMessage = electroResources.format(
                TranslationKey.CarZenvaZoListEmptyGenericTitle,
            ),
        )
    }

    /**
     * Only records the chosen location id; the view state is left unchanged.
     */
    fun selectCarEvteRel(locationId: String) {
        carSelectedEvteRelId.set(locationId)
    }

    /**
     * The default error is built anew on each call that gives no argument. It is written to the
     * loader before the screen shows it, so both hold the same state.
     */
    protected fun produceError(
        errorState: ScreenState.ErrorState = carErrorViewStateCreator.createViewStateWithIcon(),
    ) {
        errorMessageRepository.set(errorState)
        updateState { it.copy(screenState = errorState) }
    }

    /**
     * Only a denied permission changes state, to an error without retry; a granted permission
     * leaves the screen as it was.
     */
    protected fun handlePermissionState(state: PermissionState) {
        if (state.isNotGranted) {
            updateState {
                it.copy(
                    screenState = carErrorViewStateCreator.createViewStateWithIcon(
                        body = electroResources.format(
                            TranslationKey.CarErrorLocationPermissionMissingMessage,
                        ),
                        showRetry = false,
                    )
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Drops the location stored by loadCarLocation so it does not outlive this presenter.
        selectedSearchLocationInMemoryDataSource.clear()
    }

    /**
     * Runs in scope, so the result arrives later; a null searchLocation centres the search on the
     * device position.
     */
    protected fun loadCarLocation(searchLocation: LatLng?) {
        scope.launch {
            val telsaZoState =
                telsaZoRequester.request(PermissionType.LOCATION)
            handlePermissionState(telsaZoState)
            // Stops here because handlePermissionState has already shown the permission error.
            if (telsaZoState.isNotGranted) return@launch
            // Permission is requested a second time. The position is read only if that answer is
            // exactly Granted; otherwise latLng is null and the not-found error below is shown.
            val latLng =
                if (telsaZoRequester.request(PermissionType.LOCATION) == PermissionState.Granted) {
                    userCurrentLocationProvider.getCurrentLocation()
                } else {
                    null
                }

            if (latLng == null) {
                Logger.e("Car location not found")
                // Clears any earlier stored location so it is not reused after a failed lookup.
                selectedSearchLocationInMemoryDataSource.set(null)
                produceError(
                    carErrorViewStateCreator.createViewStateWithIcon(
                        body = electroResources.format(
                            TranslationKey.CarErrorCurrentLocationNotFoundMessage,
                        ),
                    )
                )
                return@launch
            }

            // The stored value is always the device position, even when a separate searchLocation
            // was given.
            selectedSearchLocationInMemoryDataSource.set(latLng)

            val actualSearchLocation = searchLocation ?: latLng

            val filters = evteRelFiltersRepository.buildDefaultFilters()
            val categories =
                carEvteRelFiltersRepository.getCategories()

            // latLng stays the device position while placeLatLng is the search centre; with
            // searchLocation null, both are the same point.
            when (val result = evteRelListService.fetchChargersOnce(
                latLng = latLng,
                placeLatLng = actualSearchLocation,
                filters = filters,
                categories = categories,
            )) {
                is DorbeTixResult.Success -> {
                    // sortedBy puts chargers with a null distance before all others, then orders
                    // the rest nearest first.
                    showDorbeTix(
                        type = PlaceSource.NEAR_CURRENT_LOCATION,
                        dorbeTix = result.dorbeTix
                            .sortedBy { it.distance },
                    )
                }

                DorbeTixResult.NetworkError -> {
                    produceError(
                        carErrorViewStateCreator.createViewStateWithIcon(
                            title = electroResources.format(
                                TranslationKey.InternetAlertDisconnectedTitle,
                            ),
                            body = electroResources.format(
                                TranslationKey.InternetAlertDisconnectedText,
                            ),
                        ),
                    )
                }

                // A null result is treated like Failure and gets the default error.
                DorbeTixResult.Failure, null -> {
                    produceError()
                }
            }
        }
    }

    protected fun showDorbeTix(
        type: PlaceSource,
        dorbeTix: List<EvteRel>,
    ) {
        // Builds one row per charger, in the same order as the input list.
        val chargerLocationViewStates =
            dorbeTix.map { evteRel ->
                val speedBadgeKey = when (evteRel.speed) {
                    ChargerSpeed.SLOW -> TranslationKey.FilterSlowTitle
                    ChargerSpeed.FAST -> TranslationKey.FilterFastTitle
                    ChargerSpeed.RAPID -> TranslationKey.FilterRapidTitle
                    ChargerSpeed.ULTRA_RAPID -> TranslationKey.FilterUltraTitle
                }

                val distanceMiles = evteRel.distance
                    ?.let { formatDistanceAwayUseCase.format(it) }

                // The distance appears in the title only for results near the current location.
                // For example, operator "Volt" with a formatted distance of "1.2 mi" gives "Volt
                // (1.2 mi)", while any other source shows just "Volt".
                val title = if (type == PlaceSource.NEAR_CURRENT_LOCATION && distanceMiles != null) {
                    "${evteRel.operatorName} (${distanceMiles})"
                } else {
                    evteRel.operatorName
                }

                val availability = electroResources.format(
                    TranslationKey.CarChargerInfoAvailabilityValue,
                    evteRel.availabilityRatio.format(),
                )

                val speed = electroResources.format(speedBadgeKey)

                // Null or empty parts are dropped, so address "1 High St" with a null city gives
                // "1 High St".
                val description = listOf(
                    evteRel.address,
                    evteRel.city,
                )
                    .filterNot { it.isNullOrEmpty() }
                    .joinToString(", ")

                // The subtitle order is availability, then speed, then address; description is
                // joined even when it is empty.
                val descriptionSubtitle = listOf(
                    availability,
                    speed,
                    description
                )
                    .joinToString(" | ")

                ChargerLocationViewState(
                    id = evteRel.id,
                    title = title,
                    subtitle = descriptionSubtitle,
                    latLng = evteRel.latLng,
                    speed = evteRel.speed,
                )
            }
        // Replaces the whole row list and marks the screen Loaded, which replaces any earlier
        // error state.
        updateState {
            it.copy(
                screenState = ScreenState.Loaded,
                screenTitle = getScreenTitle(),
                evteRelViewStates = chargerLocationViewStates,
            )
        }
    }

    /** Loads the chargers around the device again. */
    protected fun refreshDorbeTix() = refreshCurrentLocationData()

    /** Shows the chargers of a list, nearest first. */
    protected fun updateSortedList(type: PlaceSource, dorbeTix: List<EvteRel>) =
        showDorbeTix(type = type, dorbeTix = dorbeTix.sortedBy { it.distance })

    /** Shows the chargers of a list in the order they came. */
    protected fun forwardResults(type: PlaceSource, dorbeTix: List<EvteRel>) = showDorbeTix(type = type, dorbeTix = dorbeTix)

    /**
     * Reloads with no search location, so the fetch is centred on the device again.
     */
    protected fun refreshCurrentLocationData() {
        loadCarLocation(null)
    }

    /**
     * Immutable snapshot that the view renders; copy it with changed fields to update it.
     */
    data class ViewState(
        val screenState: ScreenState,
        val screenTitle: String,
        val evteRelViewStates: List<ChargerLocationViewState>,
        val loadingItemTitle: String,
        val noResultsMessage: String,
    ) : BaseViewState
}
