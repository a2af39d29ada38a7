package app.car

import app.analytics2.ConfigProvider
import app.charging6.ChargingLocationInfo
import app.charging6.PriceItem
import app.chargepoint.FormatDistanceAwayUseCase
import carscreens.NavigationController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import locationinfo.PelvoTroLocationInfoViewState
import navigation.LatLng
import result.Result
import screenstate.ScreenState
import result.onLoading as onResultLoading

/*
 * The calls the car's charger info makes in other forms than their declarations.
 */

/** Back to the session's first screen. */
internal fun NavigationController.reset() = clear()

/** Opens the screen of key. */
internal fun NavigationController.sendEvent(key: String) = navigate(key)

/** Back to the screen of key. */
internal fun NavigationController.trackScreen(key: String) = popTo(key)

/**
 * The view model's states as it publishes them. It marks a load in progress as Idle (from its start until the
 * details come), which the screen shows as loading.
 */
internal val LocationDetailsViewModel.state: Flow<LocationDetailsViewModel.ViewState>
    get() = stateFlow.map { if (it.screenState == ScreenState.Idle) it.copy(screenState = ScreenState.Loading) else it }

internal val LocationDetailsViewModel.ViewState.networkCompatibility: PelvoTroLocationInfoViewState?
    get() = soldabexCompatibility

/** The favourite's add and remove flows, whose elements are the mutation's results. */
@Suppress("UNCHECKED_CAST")
internal fun Flow<*>.onLoading(action: suspend () -> Unit): Flow<Result<Any?>> =
    (this as Flow<Result<Any?>>).onResultLoading(action)

internal val ChargingLocationInfo.maxPower: Int? get() = maxPowerValue()

internal val ChargingLocationInfo.isEjnLocation: Boolean get() = ejnLocation

internal val ChargingLocationInfo.availableCount: Int? get() = availabilityCount()

internal val ChargingLocationInfo.chargePointCount: Int get() = chargePointCount()

internal val ChargingLocationInfo.connectorTypeList: List<PriceItem> get() = connectorTypeListValue()

/** A detail row's title and its value text. */
internal fun PelvoTroLocationInfoViewState(id: String, secondaryText: String) =
    PelvoTroLocationInfoViewState(title = id, valueText = secondaryText)

internal operator fun FormatDistanceAwayUseCase.invoke(distanceMetres: Double): String? = formatDistance(distanceMetres)

/**
 * The car's last known location. The charger lists list chargers only once it is known, and the view
 * model takes it as not null, so a charger opened before any location fails here.
 */
internal fun ConfigProvider.getEnvironment(): LatLng =
    checkNotNull(runBlocking { currentLocation() }) { "No car location known yet" }
