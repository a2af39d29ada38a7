/*
 * Shows the map attribution screen. The screen ties its lifecycle to the MapViewModel, reads the
 * current view state and passes it to MapboxAttributionView inside a scaffold with a title and a
 * back action. A NavController extension opens this screen by its route.
 */
package dashboard.mapboxattribution

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.analytics2.Destination
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.resources2.ResourceIds
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import map.MapViewModel

@Composable
fun MapboxAttributionDestination(viewModel: MapViewModel, navigateBack: () -> Unit) {
  ObserveLifecycle(viewModel)
  // collectAsState starts from initialState, so the first frame renders before the flow emits, and
  // the cast exposes the item fields that the view reads.
  val viewState = viewModel.stateFlow.collectAsState(
    initial = viewModel.initialState
  ).value as MapViewModel.ViewState

  // The scaffold gets the fixed CommonViewState.Loading rather than a state derived from
  // viewState.
  JuicyScreenScaffold(
    CommonViewState.Loading,
    toolbarTitle = CommonToolbarViewState(title = stringResource(id = ResourceIds.mapbox_attribution_title)),
    navigateBack = navigateBack
  ) {
    MapboxAttributionView(viewState)
  }
}

fun NavController.addMapboxAttributionDestination() = run {
  navigate(Destination.MapboxAttribution.route)
}
