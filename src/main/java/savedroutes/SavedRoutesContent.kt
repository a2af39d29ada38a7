/*
 * Builds the saved-routes screen by collecting the view model's state flow and placing the content
 * inside the screen scaffold, which takes its screen state and toolbar state from that view state.
 * The content is either an empty-state image with text or the saved route list, depending on
 * whether the list has any routes. Choosing a route does not navigate directly. The route id goes
 * to the view model, and the navigation callback is passed along as the success handler.
 * ObserveLifecycle is called before the state is read.
 */
package savedroutes

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.R
import app.savedroute.SavedRoutesViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import theme.body
import theme.contentPadding
import theme.contentSpacing
import theme.secondaryText

@Composable
internal fun SavedRoutesDestination(
    viewModel: SavedRoutesViewModel,
    navigateToRoutePlan: () -> Unit,
    modifier: Modifier = Modifier,
    navigateBack: () -> Unit,
) {
    ObserveLifecycle(viewModel)
    // The view model's initialState supplies the value for the first composition, before the flow
    // emits.
    val viewState by viewModel.stateFlow.collectAsState(viewModel.initialState)
    // Keyed on the view model, so the same method reference is reused across recompositions until
    // the view model instance changes.
    val removeRoute = remember(viewModel) { viewModel::removeRoute }
    // Keyed on both inputs, so a new navigateToRoutePlan produces a new lambda instead of keeping
    // the old callback.
    val onRouteSelected = remember(viewModel, navigateToRoutePlan) {
        { routeId: String ->
            onRouteSelected(viewModel, navigateToRoutePlan, routeId)
        }
    }

    JuicyScreenScaffold(
        screenState = viewState.screenState,
        modifier = modifier,
        toolbarState = viewState.toolbarViewState,
        onToolbarLeadingClick = navigateBack,
    ) {
        // An empty savedRoutes list shows the empty-state view. Any other list is passed whole to
        // SavedRouteList.
        if (viewState.savedRoutes.isEmpty()) {
            EmptyStateView(viewState.emptyStateText)
        } else {
            SavedRouteList(viewState, removeRoute, onRouteSelected = onRouteSelected)
        }
    }
}

private fun onRouteSelected(
    viewModel: SavedRoutesViewModel,
    navigateToRoutePlan: () -> Unit,
    routeId: String,
) {
    // The view model receives navigateToRoutePlan as onSuccess, so whether navigation happens is
    // left to the view model.
    viewModel.openSavedRoute(routeId = routeId, onSuccess = navigateToRoutePlan)
}

@Composable
private fun EmptyStateView(text: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(Dp.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null contentDescription marks the 170 dp image as decorative, so only the text below
        // it describes the empty state.
        Image(
            painter = painterResource(R.drawable.saved_routes_empty),
            contentDescription = null,
            modifier = Modifier.size(170.dp),
        )
        Text(
            text = text,
            color = Color.secondaryText,
            textAlign = TextAlign.Center,
            style = TextStyle.body,
        )
    }
}
