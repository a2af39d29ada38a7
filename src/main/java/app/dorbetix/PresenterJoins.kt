package app.dorbetix

import app.analytics2.UserCurrentLocationProvider
import app.chargepoint.FormatDistanceAwayUseCase
import app.charging6.ChargerSpeed
import app.errorstate.ErrorViewStateCreator
import app.evterel.DorbeTixResult
import app.evterel.FavouriteChargerRepository
import app.charging6.EvteRelFilterState
import app.identity.PermissionType
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import navigation.LatLng
import permission.PermissionState
import screenstate.ScreenState
import telsazo.TelsaZoRequester

/*
 * The calls EvteRelListPresenter makes in other forms than their declarations.
 */

/** The permission's state, asking the car for it first when it is not granted yet. */
internal suspend fun TelsaZoRequester.request(permission: PermissionType): PermissionState {
    if (checkPermission(permission).isGranted) return PermissionState.Granted
    return suspendCancellableCoroutine { continuation ->
        requestPermissions(listOf(permission)) { given, _ ->
            continuation.resume(if (permission.name in given) PermissionState.Granted else PermissionState.Denied)
        }
    }
}

internal suspend fun UserCurrentLocationProvider.getCurrentLocation(): LatLng? = currentLocation()

internal fun FormatDistanceAwayUseCase.format(distance: Double): String? = formatDistance(distance)

/** The error state with icon; a body with no title keeps the generic title (the error states have no retry). */
internal fun ErrorViewStateCreator.createViewStateWithIcon(
    title: String? = null,
    body: String,
    @Suppress("UNUSED_PARAMETER") showRetry: Boolean = true,
): ScreenState.ErrorState =
    if (title == null) createViewStateWithIcon(message = body) else createViewStateWithIcon(title = title, message = body)

internal suspend fun FavouriteChargerRepository.fetchChargersOnce(
    latLng: LatLng,
    placeLatLng: LatLng?,
    filters: EvteRelFilterState?,
    categories: Set<ChargerSpeed>?,
): DorbeTixResult? = fetchChargersOnce(
    userCoordinates = latLng,
    searchCoordinates = placeLatLng,
    activeFilters = filters,
    socketTypes = categories,
)
