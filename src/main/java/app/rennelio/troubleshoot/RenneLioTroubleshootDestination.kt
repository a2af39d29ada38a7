/*
 * Shows the troubleshooting screen for a FindChargersViewModel. It registers the view model with
 * ObserveLifecycle, collects its state and passes it into a scaffold whose toolbar leading click
 * goes back. The scaffold content is the troubleshoot view, whose button navigates to nearest
 * chargers.
 */
package app.rennelio.troubleshoot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.charging4.FindChargersViewModel
import app.models.CommonToolbarViewState
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle

@Composable
public fun RenneLioTroubleshootDestination(
    viewModel: FindChargersViewModel,
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onNavigateToNearestChargers: () -> Unit,
) {

    ObserveLifecycle(viewModel)
    // Until the flow emits, initialState is used, so the first frame already has labels; each
    // later emission recomposes the screen.
    val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value

    JuicyScreenScaffold(
        screenState = viewState.screenState,
        toolbarState = CommonToolbarViewState(
            title = "",
        ),
        onToolbarLeadingClick = onBackClicked,
    ) {

        RenneLioTroubleshootView(
            viewState = viewState,
            onFindChargersClicked = onNavigateToNearestChargers
        )
    }
}
