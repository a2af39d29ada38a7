/*
 * Shows the charging-locations list screen: it collects the view model's state, wraps the list
 * view in a scaffold driven by that state's screen state, and sends taps either to the view model
 * or to the navigation callbacks it was given. Whether the chargers widget is pinned is checked on
 * every recomposition.
 */
package app.calderio.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import charging.locations.list.EvteRelListViewModel
import app.common.extensions.openLocationSettings
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.widget.PinChargersWidget
import org.koin.compose.koinInject

/**
 * The page argument is read only when the pager state is first remembered, so a later change does
 * not move the pager.
 */
@Composable
fun ChargingLocationsListDestination(
    viewModel: EvteRelListViewModel,
    goToLocation: (String, Boolean) -> Unit,
    navigateToLogin: () -> Unit,
    close: () -> Unit,
    modifier: Modifier = Modifier,
    page: Int = 0,
    pinChargersWidget: PinChargersWidget = koinInject(),
) {
    ObserveLifecycle(viewModel)
    val context = LocalContext.current
    // The initial state gives the first composition a value before the flow emits, and reading
    // value here recomposes this screen on every new state.
    val state = viewModel.stateFlow.collectAsState(viewModel.initialState).value
    // Keyed on the view model, so the same lambda is kept across recompositions.
    val onLocationSelected = remember(viewModel) {
        { id: String, fromMap: Boolean ->
            viewModel.selectLocation(id, fromMap)
        }
    }
    // The pager always has four pages
    val pagerState = rememberPagerState(
        initialPage = page,
        pageCount = { 4 },
    )
    // Coroutines started in this scope are cancelled when this composable leaves the composition.
    val scope = rememberCoroutineScope()

    JuicyScreenScaffold(
        state = state.screenState,
        modifier = modifier.fillMaxSize(),
    ) {
        // The view model gets the settings opener as a function and never gets the Context itself.
        ChargingLocationsListView(
            pagerState = pagerState,
            scope = scope,
            state = state,
            showWidgetAlt = !pinChargersWidget.isWidgetPinned(),
            onTapAddHome = { pinChargersWidget.pinChargersWidget() },
            goToLocation = goToLocation,
            onLocationSelected = onLocationSelected,
            onFavouriteToggled = viewModel::toggleFavourite,
            requestLocationPermission = {
                viewModel.requestLocationPermission(context::openLocationSettings)
            },
            navigateToLogin = navigateToLogin,
            close = close,
        )
    }
}
