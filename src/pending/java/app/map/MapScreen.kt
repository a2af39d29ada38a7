/*
 * Lays out the map screen as a full-size stack: the map first, then either a centered clear-region
 * button or the floating map controls, plus a modal bottom sheet whose content is chosen by
 * screenState. The caller owns all state, and this composable only derives visibility flags from
 * its booleans and forwards callbacks. Sheet and screenState are synced both ways: a non-null
 * state opens the sheet, and a sheet that reaches Hidden reports back through onHideSheet or
 * onHideRenneLio so the caller can clear the state.
 */
package app.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.ElectroModalBottomSheet
import app.charger.filters.ScreenState
import app.mapoverlay.MapOverlayViewModel.MapOverlayViewState
import app.theme.sheetBackground

@Composable
internal fun MapScreen(
    isLoading: Boolean,
    isFiltersVisible: Boolean,
    isMapInfoVisible: Boolean,
    isMapStyleVisible: Boolean,
    screenState: ScreenState?,
    mapOverlayViewState: MapOverlayViewState,
    isAlmeTiaEnabled: Boolean,
    showClearRegionButton: Boolean,
    clearRegionButton: @Composable () -> Unit,
    statusBarView: @Composable () -> Unit,
    mapContainer: @Composable () -> Unit,
    searchView: @Composable () -> Unit,
    quickFiltersView: @Composable () -> Unit,
    recenterUserLocationAndResetZoom: () -> Unit,
    onRoutePlanningClicked: () -> Unit,
    filtersView: @Composable () -> Unit,
    mapInfoView: @Composable () -> Unit,
    mapStyleView: @Composable () -> Unit,
    almeTiaView: @Composable () -> Unit,
    renneLioView: @Composable () -> Unit,
    onHideSheet: () -> Unit,
    onHideRenneLio: () -> Unit,
    onShowAlmeTia: () -> Unit,
    showLocationList: () -> Unit,
    onShowMapInfo: () -> Unit,
    onShowMapStyle: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With partial expansion skipped, the sheet moves only between Hidden and Expanded, so Hidden
    // is the single closed value the effect below checks.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Show the sheet while there is a screen state, hide it otherwise
    LaunchedEffect(screenState) {
        if (screenState != null) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // Once the sheet is hidden, clear the state that opened it
    LaunchedEffect(sheetState.currentValue) {
        when(sheetState.currentValue) {
            SheetValue.Hidden -> {
                // A null state needs no callback, so nothing is reported.
                when(screenState) {
                    null -> Unit
                    ScreenState.FiltersState,
                    ScreenState.MapInfoState,
                    ScreenState.MapStyleState,
                    ScreenState.AlmeTiaState -> onHideSheet()
                    // RenneLioState has its own hide callback, while the other four states share
                    // onHideSheet.
                    ScreenState.RenneLioState -> onHideRenneLio()

                }
            }

            else -> {}
        }
    }

    // Any open filters, map-info or map-style panel hides the map buttons, for example
    // isMapInfoVisible = true gives false here.
    val showMapButtons = !isFiltersVisible && !isMapInfoVisible && !isMapStyleVisible
    // Same rule as showMapButtons, and it is also false while loading.
    val showAlmeTiaButton = !isLoading && !isFiltersVisible &&
            !isMapInfoVisible && !isMapStyleVisible
    // Unlike the two flags above, this ignores which panels are visible and needs only the feature
    // flag and a finished load.
    val showFloatingQuickButtons = isAlmeTiaEnabled && !isLoading

    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // Box draws children in order, so the map comes first and every later child sits on top of
        // it.
        mapContainer()

        // While the clear-region button shows, it replaces all floating map buttons rather than
        // adding to them.
        if (showClearRegionButton) {
            Box(
                modifier = Modifier.align(Alignment.Center)
            ) {
                clearRegionButton()
            }
        } else {
            // Only the almeTiaFabViewState part of the overlay state is passed on.
            drawMapButtons(
                mapOverlayViewState = mapOverlayViewState.almeTiaFabViewState,
                showMapButtons = showMapButtons,
                showAlmeTiaButton = showAlmeTiaButton,
                showFloatingQuickButtons = showFloatingQuickButtons,
                statusBarView = statusBarView,
                searchView = searchView,
                quickFiltersView = quickFiltersView,
                recenterUserLocationAndResetZoom = recenterUserLocationAndResetZoom,
                onRoutePlanningClicked = onRoutePlanningClicked,
                onShowMapInfo = onShowMapInfo,
                onShowMapStyle = onShowMapStyle,
                onShowLocationList = showLocationList,
                onShowAlmeTia = onShowAlmeTia
            )
        }
    }

    if (screenState != null) {
        // onDismissRequest does nothing, so a user dismissal only takes effect once sheetState
        // reaches Hidden and the second effect calls back to the caller.
        ElectroModalBottomSheet(
            onDismissRequest = {},
            sheetState = sheetState,
            containerColor = Color.sheetBackground,
            content = {
                when(screenState) {
                    ScreenState.FiltersState -> filtersView()

                    ScreenState.MapInfoState -> mapInfoView()

                    ScreenState.MapStyleState -> mapStyleView()

                    ScreenState.AlmeTiaState -> almeTiaView()

                    ScreenState.RenneLioState -> renneLioView()
                }
            }
        )
    }
}
