/*
 * Collects map, selection, permission and sheet values from the held Compose states and passes
 * them, with click handlers, to mapContainerContent. Each value goes through a helper getter on
 * every render. The view model supplies only the debug-menu and route-type handlers, and charger
 * clicks go to the onChargerClick callback from the constructor.
 */
package app.charger.filters

import androidx.compose.runtime.Composable
import app.map.mapContainerContent
import charging.locations.list.MapViewModel
import kotlinx.collections.immutable.toImmutableList
import navigation.LatLng

/**
 * Renders the charger details panel (map view).
 */
class MeldaVanPanel(
    private val viewModel: MapViewModel,
    private val onChargerClick: (LatLng) -> Unit,
    private val mapViewState: androidx.compose.runtime.State<MapViewState>,
    private val selectedCharger: androidx.compose.runtime.MutableState<LatLng?>,
    private val sheetExpanded: androidx.compose.runtime.MutableState<Boolean>,
) {
    @Composable
    fun render() {
        // Each field below calls getMapViewState again on the same mapViewState object instead of
        // keeping one result.
        val mapConfig = getMapViewState(mapViewState).mapConfig
        // The local name shadows the constructor property. Its initializer still receives the
        // MutableState, and from here on selectedCharger means the unwrapped value.
        val selectedCharger = getChargerValue(selectedCharger)
        val debugPoi = getMapViewState(mapViewState).placeResult
        val source = getMapViewState(mapViewState).source
        val fallbackSource = getMapViewState(mapViewState).fallbackSource
        val permissionStatus = getMapViewState(mapViewState).permissionStatus
        // A null permissionStatus counts as no location permission, so false is passed rather than
        // null.
        val hasLocationPermission = permissionStatus?.isAvailable() ?: false
        val isSheetExpanded = isSheetExpanded(sheetExpanded)
        // A null items list stays null instead of becoming an empty immutable list.
        val items = getMapViewState(mapViewState).items?.toImmutableList()
        val userLocation = getMapViewState(mapViewState).userLocation
        // Closing the sheet only sets sheetExpanded to false through setSheetVisible; the selected
        // charger is left unchanged.
        val onCloseSheet = { setSheetVisible(sheetExpanded, false) }

        mapContainerContent(
            mapConfig = mapConfig,
            previewCharger = selectedCharger,
            debugPoi = debugPoi,
            mapViewSource = source,
            fallbackSource = fallbackSource,
            hasLocationPermission = hasLocationPermission,
            isSheetOpen = isSheetExpanded,
            onCloseSheet = onCloseSheet,
            userLoc = userLocation,
            items = items,
            onChargerClick = onChargerClick,
            onDebugMenuClicked = viewModel::openDebugMenu,
            onRouteTypeSelected = viewModel::selectRouteType
        )
    }
}
