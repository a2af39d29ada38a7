/*
 * Renders the step where the user picks EVSE options for an issue report, with a back action in
 * the toolbar. Single-item selection and "select all" go straight to the view model. The confirm
 * action submits the selected options first and then lets the view model navigate to the next flow
 * step.
 */
package reportanissue

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.analytics2.Destination
import app.issuereport.EvseOptionsViewModel
import app.screen.ObserveLifecycle
import app.screen.JuicyScreenScaffold
import reportissue.ReportType
import reportissue.ReportIssueFlow

@Composable
fun ReportAnIssueEVSEDestination(
    viewModel: EvseOptionsViewModel,
    navigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    navigateToStep: (ReportIssueFlow.Step) -> Unit,
) {
    ObserveLifecycle(viewModel)
    val state = viewModel.stateFlow.collectAsState(initial = viewModel.initialState).value

    JuicyScreenScaffold(
        screenState = state.screenState,
        toolbarState = state.toolbarState,
        navigateBack = navigateBack,
    ) {
        // The whole state object is passed down, and selection callbacks are bound directly to
        // view model methods.
        reportAnIssueEVSEView(
            state = state,
            onItemSelected = viewModel::selectOption,
            onSelectAll = viewModel::selectAllOptions,
            modifier = modifier,
        ) {
            // Submitting comes before navigateNext, so the choices are handed over before the flow
            // moves on.
            viewModel.submitSelectedOptions()
            viewModel.navigateNext(navigateToStep)
        }
    }
}

fun NavController.navigateToReportAnIssueEVSE() {
    navigate(Destination.ReportAnIssueEvseSelect.route)
}
