package app.calderio.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.charging6.VectorTileChargePoint
import charging.locations.list.EvteRelListViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The lists' view under the lists destination's names: a tapped row is selected, then opened by
 * its id; neither comes from the map.
 */
@Composable
fun ChargingLocationsListView(
    pagerState: PagerState,
    scope: CoroutineScope,
    state: EvteRelListViewModel.ViewState,
    showWidgetAlt: Boolean,
    onTapAddHome: () -> Unit,
    goToLocation: (String, Boolean) -> Unit,
    onLocationSelected: (String, Boolean) -> Unit,
    onFavouriteToggled: (VectorTileChargePoint, Boolean) -> Unit,
    requestLocationPermission: () -> Unit,
    navigateToLogin: () -> Unit,
    close: () -> Unit,
) = ChargingLocationsListView(
    pagerState = pagerState,
    coroutineScope = scope,
    viewState = state,
    showPinChargersWidget = showWidgetAlt,
    pinChargersWidget = onTapAddHome,
    onItemSelected = { location, _ ->
        onLocationSelected(location.id, false)
        goToLocation(location.id, false)
    },
    onFavouriteToggled = onFavouriteToggled,
    goToLocationPermissions = requestLocationPermission,
    goToLogin = navigateToLogin,
    closeLists = close,
)
