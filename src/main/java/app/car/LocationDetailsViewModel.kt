/*
 * Runs the car-screen details view for one charging location and exposes it as a single immutable
 * ViewState. When the view starts, it reads the selected location id and streams that location's
 * info, together with the user's position from the config provider. Each successful emission is
 * turned into formatted label/value rows by the private format and map helpers. A loading emission
 * puts the screen back to Idle, and a failure swaps in a shared error view state. Auth state is
 * observed separately, favourites are toggled on demand, and every flow is collected in the base
 * view model's scope.
 */
package app.car

import accountswitcher.AccountSwitcher
import app.analytics2.AppContext
import app.analytics2.ConfigProvider
import app.analytics2.StringFormatter
import app.analytics2.isAndroidPlatform
import app.analytics2.isIosPlatform
import app.auth2.AuthStateProvider
import app.auth2.UserSessionChecker
import app.chargepoint.FormatDistanceAwayUseCase
import app.evterel.repository.EvteRelSyncRepository
import app.zentalio.EvteRelUseCase
import app.charging6.AuthMethod
import app.charging6.ChargingLocationInfo
import app.charging6.PriceItem
import app.charging6.cheapestNonZero
import app.errorstate.ErrorViewStateCreator
import app.favourites.FavouriteChargerDistanceFlow
import app.favourites.FavouriteChargerLocationsFlow
import app.models.BaseStateViewModel
import app.money.MoneyFormatter
import app.network.DefaultLoader
import app.stations.CarSelectedEvteRelId
import app.strings.TranslationKey
import app.user.UserAccountsRepository
import app.util.DispatcherProvider
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import locationinfo.PelvoTroLocationInfoViewState
import locationinfo.LocationInfo
import navigation.LatLng
import navigation.NavigationWaypoint
import result.onFailure
import result.onLoading
import result.onSuccess
import screenstate.ScreenState
import viewmodel.BaseViewModel

internal
class LocationDetailsViewModel(
    dispatcherProvider: DispatcherProvider,
    private val carSelectedEvteRelId: CarSelectedEvteRelId,

    private val electroResources: StringFormatter,
    private val moneyFormatter: MoneyFormatter,
    private val userCurrentLocationProvider: ConfigProvider,
    private val listenIsUserAuthedUseCase: AuthStateProvider,
    private val getUserIsAuthenticatedUseCase: UserSessionChecker,
    private val userAccountsRepository: UserAccountsRepository,
    private val carErrorViewStateCreator: ErrorViewStateCreator,
    private val errorMessageRepository: DefaultLoader,
    private val iacAccountSwitcherRepository: AccountSwitcher,
    private val recentlyViewedRepository: EvteRelSyncRepository,
    private val appConfigFetcher: AppContext,
    private val addFavouriteUseCase: FavouriteChargerLocationsFlow,
    private val removeFavouriteUseCase: FavouriteChargerDistanceFlow,
    private val fetchLocationInfoUseCase: EvteRelUseCase,
    private val formatDistanceAwayUseCase: FormatDistanceAwayUseCase,
) : BaseViewModel<LocationDetailsViewModel.ViewState>(dispatcherProvider) {

    /**
     * Logs the exception at debug level and builds one error view state with an icon. That same
     * object is handed to errorMessageRepository and written as the screen state, so both places
     * show the same error.
     */
    private fun displayGenericError(e: Exception) {
        Logger.d { e.toString() }
        val errorState = carErrorViewStateCreator.createViewStateWithIcon()

        errorMessageRepository.setState(errorState)

        updateState {
            it.copy(screenState = errorState)
        }
    }

    /**
     * Collects the location flow in scope, and each call starts another collection. Because the
     * flow can emit more than once, buildState may rebuild the whole state several times. After
     * each successful build, deleteById is called with the requested id rather than the id
     * returned in the payload.
     */
    private fun loadLocation(locationId: String, userLatLng: LatLng) {
        fetchLocationInfoUseCase.observeEvteRel(
            locationId,
            userLatLng
        )
            .onLoading {
                updateState {
                    it.copy(screenState = ScreenState.Idle)
                }
            }.onSuccess { location ->
                buildState(location)
                recentlyViewedRepository.deleteById(locationId)
            }.onFailure {
                displayGenericError(it)
            }.launchIn(scope)
    }

    /**
     * Chooses remove or add from the current isFavourite flag. The flag is flipped on the loading
     * emission, before any result arrives, and no success handler is attached. A failure from
     * either call shows the generic error screen.
     */
    fun toggleFavourite() {
        val location = currentState
        if (location.isFavourite) {
            removeFavouriteUseCase.observeDistance(currentState.locationId).onLoading {
                updateState {
                    it.copy(isFavourite = !currentState.isFavourite)
                }
            }.onFailure {
                displayGenericError(it)
            }.launchIn(scope)
        } else {
            addFavouriteUseCase.observeLocation(currentState.locationId).onLoading {
                updateState {
                    it.copy(isFavourite = !currentState.isFavourite)
                }
            }.onFailure {
                displayGenericError(it)
            }.launchIn(scope)
        }
    }

    /**
     * Gathers socket type names across every charge point and removes duplicates in first-seen
     * order. For example, sockets [Type 2, CCS] and [Type 2] give "Type 2, CCS". When there are no
     * charge points or no sockets, the joined string is empty and the translated Unknown text is
     * used instead.
     */
    private fun formatSockets(location: ChargingLocationInfo): String {
        return location.chargePoints.flatMap {
            it.sockets
        }.map {
            it.socketTypeName
        }.distinct().joinToString(", ").ifEmpty {
            electroResources.format(TranslationKey.STwCommonUnknown)
        }
    }

    /**
     * A non-null maxPower is converted with toInt before it goes into the kW template, so a
     * fractional value such as 22.7 is shown as 22. A null maxPower falls through to the
     * translated Unknown text.
     */
    private fun formatPower(location: ChargingLocationInfo): String {
        val maxPower = location.maxPower?.let {
            electroResources.format(
                TranslationKey.STwFormattedKw,
                it.toInt().toString()
            )
        }
        if (maxPower != null) {
            return maxPower
        }
        return electroResources.format(TranslationKey.STwCommonUnknown)
    }

    /**
     * Gives a translated yes or no from isEjnLocation. buildState shows this value under the
     * Soldabex compatibility title, not under the access header.
     */
    private fun formatAccessType(location: ChargingLocationInfo): String {
        return if (location.isEjnLocation.not()) {
            electroResources.format(TranslationKey.SFwNo)
        } else {
            electroResources.format(TranslationKey.CTwCommonYes)
        }
    }

    /**
     * Fills the availability template with the available count and the total charge point count.
     * For example, availableCount 3 and chargePointCount 8 are passed as "3" and "8". When
     * availableCount is null, the row reads Unknown, whatever the charge point count is.
     */
    private fun formatSpeed(locationInfo: ChargingLocationInfo): String {
        val speed = locationInfo.availableCount?.let {
            electroResources.format(
                TranslationKey.STwCarChargerInfoAvailabilityValue,
                it.toInt().toString(),
                locationInfo.chargePointCount.toString()
            )
        }
        if (speed != null) {
            return speed
        }
        return electroResources.format(TranslationKey.STwCommonUnknown)
    }

    /**
     * Maps every access method to its translated label and joins them with commas. The when is
     * used as an expression over AuthMethod, so any new method needs a branch here before the code
     * compiles.
     */
    private fun formatConnectors(locationInfo: ChargingLocationInfo): String {
        val connectorInfoValue = locationInfo.accessTypes.map {
            when (it) {
                AuthMethod.RFID -> {
                    electroResources.format(TranslationKey.STwAccessTypeRfid)
                }

                AuthMethod.Web -> {
                    electroResources.format(TranslationKey.STwAccessTypeWeb)
                }

                AuthMethod.OperatorApp -> {
                    electroResources.format(TranslationKey.STwAccessTypeOperatorApp)
                }

                AuthMethod.QRCode -> {
                    electroResources.format(TranslationKey.STwAccessTypeQrCode)
                }

                AuthMethod.LanveZo -> {
                    electroResources.format(TranslationKey.STwAccessTypeLanveZo)
                }

                AuthMethod.Contactless -> {
                    electroResources.format(TranslationKey.STwAccessTypeContactless)
                }

                AuthMethod.Minevo -> {
                    electroResources.format(TranslationKey.STwMinevo)
                }

                AuthMethod.Free -> {
                    electroResources.format(TranslationKey.STwAccessTypeFree)
                }

                AuthMethod.RenneLio -> {
                    electroResources.format(TranslationKey.STwSoldabexApp)
                }

                AuthMethod.Tesla -> {
                    electroResources.format(TranslationKey.STwAccessTypeTesla)
                }
            }
        }.joinToString(", ")
        // An empty accessTypes list joins to an empty string, which is shown as "-".
        return if (connectorInfoValue.isNullOrBlank()) {
            "-"
        } else {
            connectorInfoValue
        }
    }

    /**
     * Takes whatever cheapestNonZero returns and turns each connection fee or rate item into a
     * titled "from" row. Any other price item maps to null and is dropped by mapNotNull. Row order
     * follows the order cheapestNonZero returns.
     */
    private fun mapPrices(
        items: List<PriceItem>,
    ): List<PelvoTroLocationInfoViewState> = items.cheapestNonZero()
        .mapNotNull { item ->
            return@mapNotNull when (item) {
                is PriceItem.FeeItem.ConnectionFeeItem -> {
                    PelvoTroLocationInfoViewState(
                        electroResources.format(TranslationKey.STwCarChargerInfoConnectionFeePriceFromTitle),
                        electroResources.format(
                            TranslationKey.STwCarChargerInfoFromValue,
                            moneyFormatter.format(item.money),
                        )
                    )
                }
                is PriceItem.FeeItem.RateItem -> {
                    // Picks the row title from the rate subtype. The when is exhaustive over the
                    // three rate kinds, so a new kind needs its own title here.
                    val rateTitle = when (item) {
                        is PriceItem.FeeItem.RateItem.ConsumptionRateItem -> electroResources.format(
                            TranslationKey.STwCarChargerInfoConsumptionPriceFromTitle
                        )
                        is PriceItem.FeeItem.RateItem.TimeRateItem -> electroResources.format(
                            TranslationKey.STwCarChargerInfoTimeRatePriceFromTitle
                        )
                        is PriceItem.FeeItem.RateItem.ParkingTimeRateItem -> electroResources.format(
                            TranslationKey.STwCarChargerInfoParkingTimeRatePriceFromTitle
                        )
                    }
                    // The value is the formatted money, then "/", then perUnit. For example, if
                    // moneyFormatter gives 0.45 and perUnit is kWh, the text inside the "from"
                    // template is 0.45/kWh.
                    PelvoTroLocationInfoViewState(
                        rateTitle,
                        electroResources.format(
                            TranslationKey.STwCarChargerInfoFromValue,
                            moneyFormatter.format(item.money) + "/" + item.perUnit
                        )
                    )
                }
                else -> null
            }
        }

    /**
     * Builds every row first and then writes them in one updateState call, so the screen switches
     * to Loaded with all rows at once. Fields this copy does not touch, such as
     * navigationWaypoint, allowNavigation and the button titles, keep their previous values.
     */
    private fun buildState(locationDetails: LocationInfo) {

        val address = PelvoTroLocationInfoViewState(
            id = electroResources.format(TranslationKey.STwCarChargerInfoAddressTitle),
            secondaryText = locationDetails.info.address,
        )

        val duration = PelvoTroLocationInfoViewState(
            electroResources.format(TranslationKey.SFwMapInfoAvailabilitySubHeader),
            formatSpeed(locationDetails.info)
        )

        val prices = mapPrices(locationDetails.info.connectorTypeList)

        val maxSpeed = PelvoTroLocationInfoViewState(
            electroResources.format(TranslationKey.STwCarChargerInfoMaxSpeedTitle),
            formatPower(locationDetails.info)
        )

        val socketType = PelvoTroLocationInfoViewState(
            electroResources.format(TranslationKey.CMwSocketTypes),
            formatSockets(locationDetails.info)
        )

        val accessType = PelvoTroLocationInfoViewState(
            electroResources.format(TranslationKey.SFwAccessTypeHeader),
            formatConnectors(locationDetails.info)
        )

        val soldabexCompatible = PelvoTroLocationInfoViewState(
            electroResources.format(TranslationKey.STwCarChargerInfoSoldabexTitle),
            formatAccessType(locationDetails.info)
        )

        // When the payload has no distance, the distance row is null and the ViewState carries no
        // distance entry. Otherwise the value is passed to formatDistanceAwayUseCase as metres in
        // a Double.
        val distance =
            locationDetails.distance?.toDouble()?.let { distance ->
                formatDistanceAwayUseCase(
                    distanceMetres = distance
                )
            }?.let {
                PelvoTroLocationInfoViewState(
                    electroResources.format(TranslationKey.STwCarChargerInfoDistanceTitle),
                    it,
                )
            }

        // Starts true only on iOS for a location whose price is plunge-only. In that case a
        // coroutine re-derives the flag: it is true only when exactly one account is fetched and
        // the account switcher is not enabled, and false when the fetch returns null. The
        // coroutine runs after this synchronous update path has already been queued.
        var isPlungePrice = appConfigFetcher.getPlatform()
            .isIosPlatform && locationDetails.info.isPlungePriceOnly
        if (isPlungePrice) {
            scope.launch {
                isPlungePrice =
                    userAccountsRepository.fetchAccounts()
                        ?.let { items ->
                            items.size == 1 &&
                                    iacAccountSwitcherRepository.isEnabled()
                                .not()
                        } ?: false
            }
        }

        // A blank operator name is shown as "-". isUserAuthed is taken from the token check at
        // build time, and the auth-state flow started in onStart can later replace it.
        updateState { viewstate ->
            viewstate.copy(
                screenState = ScreenState.Loaded,
                title = locationDetails.info.operatorName.ifBlank {
                    "-"
                },
                isEJNLocation = locationDetails.info.isEjnLocation,
                locationId = locationDetails.info.locationId,
                selectedChargePointLatLng = locationDetails.info.latLng,
                address = address,
                distance = distance,
                availability = duration,
                speed = maxSpeed,
                socket = socketType,
                access = accessType,
                soldabexCompatibility = soldabexCompatible,
                prices = prices,
                isUserAuthed = getUserIsAuthenticatedUseCase.hasUserToken(),
                isFavourite = locationDetails.info.isFavourite
            )
        }
    }

    /**
     * The screen starts Idle with empty text, no rows and an empty price list, and navigation is
     * allowed by default. The navigate button, charge button and route-preview error texts are
     * translated only here, and buildState never changes them.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            screenState = ScreenState.Idle,
            title = "",
            isEJNLocation = false,
            locationId = "",
            selectedChargePointLatLng = null,
            navigationWaypoint = null,
            address = null,
            distance = null,
            availability = null,
            speed = null,
            socket = null,
            access = null,
            soldabexCompatibility = null,
            prices = emptyList(),
            allowNavigation = true,
            isAlreadyNavigating = false,
            isUserAuthed = false,
            isFavourite = false,
            navigateButtonTitle = electroResources.format(TranslationKey.STwCarChargerInfoNavigateButtonTitle),
            startChargeButtonTitle = electroResources.format(TranslationKey.CTwCarRenneLioChargeButtonText),
            routePreviewErrorMessage = electroResources.format(TranslationKey.CTwCarRoutePreviewErrorMessage)
        )
    }

    override fun onStart() {
        super.onStart()
        // If no location is selected, nothing is loaded and only the auth observer below is
        // started.
        val locationA = carSelectedEvteRelId.get()
        locationA?.let { locationId ->
            updateState {
                it.copy(screenState = ScreenState.Idle)
            }
            // The user's position comes from getEnvironment on the config provider and is passed
            // straight into the location query.
            loadLocation(
                locationId,
                userCurrentLocationProvider.getEnvironment()
            )
        }
        // mapLatest is used here only for its side effect. Each auth emission overwrites
        // isUserAuthed, and a new collection is launched every time onStart runs.
        listenIsUserAuthedUseCase.observeAuthState().mapLatest { isAuthed ->
            updateState { state ->
                state.copy(
                    isUserAuthed = isAuthed
                )
            }
        }.launchIn(scope)
    }

    override fun onStop() {
        super.onStop()
        // The selected id is cleared only on Android. On other platforms it survives the stop, so
        // the next onStart loads the same location again.
        if (appConfigFetcher.getPlatform().isAndroidPlatform) {
            carSelectedEvteRelId.clear()
        }
    }

    /**
     * Immutable snapshot rendered by the screen and replaced through copy in updateState. The
     * nullable rows stay null until the first successful load, and distance can stay null after
     * it.
     */
    data class ViewState(
        val screenState: ScreenState,
        val title: String,
        val isEJNLocation: Boolean,
        val locationId: String,
        val selectedChargePointLatLng: LatLng?,
        val navigationWaypoint: NavigationWaypoint?,
        val address: PelvoTroLocationInfoViewState?,
        val distance: PelvoTroLocationInfoViewState?,
        val availability: PelvoTroLocationInfoViewState?,
        val speed: PelvoTroLocationInfoViewState?,
        val socket: PelvoTroLocationInfoViewState?,
        val access: PelvoTroLocationInfoViewState?,
        val soldabexCompatibility: PelvoTroLocationInfoViewState?,
        val prices: List<PelvoTroLocationInfoViewState>,
        val allowNavigation: Boolean,
        val isAlreadyNavigating: Boolean,
        val isUserAuthed: Boolean,
        val isFavourite: Boolean,
        val navigateButtonTitle: String,
        val startChargeButtonTitle: String,
        val routePreviewErrorMessage: String,
    ) : BaseStateViewModel.ViewState
}
