/*
 * Shows the issue-report submission step by tying the view model to the lifecycle, collecting its
 * state and passing the screen and toolbar parts to the scaffold; an extension navigates here by
 * route.
 */
package reportanissue

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.analytics2.Destination
import app.issuereport.SubmitIssueReportViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle

@Composable
fun ReportAnIssueSubmitDestination(
  viewModel: SubmitIssueReportViewModel,
  navigateBack: () -> Unit,
  modifier: Modifier = Modifier,
  dismissFlow: () -> Unit
) {
  ObserveLifecycle(viewModel)
  // initialState supplies the first frame before the flow emits, and each later emission
  // recomposes.
  val state: SubmitIssueReportViewModel.ViewState =
    viewModel.state.collectAsState(viewModel.initialState).value
  // Both the system back press and the toolbar back call navigateBack, while close dismisses the
  // whole flow.
  JuicyScreenScaffold(
    screenState = state.screenState,
    modifier = modifier,
    toolbarState = state.toolbarState,
    onBackPressed = navigateBack,
    onBack = navigateBack,
    onClose = dismissFlow
  )
}

fun NavController.configureSubmitDestination() {
  navigate(Destination.ReportAnIssueSubmit.route)
}
