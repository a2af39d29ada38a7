/*
 * Connects the stuck-cable screen to UnlockConnectorViewModel by observing its lifecycle,
 * collecting its state and passing that state to the scaffold and the view. An unlock tap records
 * an analytics event and asks the view model to unlock, leaving the screen on success. A
 * call-operator tap records an event and dials the operator number. Alerts are handed back to the
 * view model with the current alert id.
 */
package app.rennelio.stuckcable

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.analytics.belsarel
import app.charging4.UnlockConnectorViewModel
import app.common.extensions.dialPhone
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.util.onMainThread

@Composable
fun RenneLioStuckCableDestination(
    viewModel: UnlockConnectorViewModel,
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
) {
    ObserveLifecycle(viewModel)
    // Seeding with initialState gives the first composition a value before the flow emits.
    val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value
    val context = LocalContext.current
    // The button and the alert path share this lambda, so both log and dial the same way.
    val onCallOperatorClicked = { viewState.apply(context) }
    JuicyScreenScaffold(
        screenState = viewState.screenState,
        toolbarViewModel = viewState.commonToolbarViewState,
        alertViewState = viewState.commonAlertViewState,
        onBackPressed = onBackClicked,
        onDismissAlert = viewModel::dismissAlert,
        onShowAlert = { viewState.showDialog(viewModel, onCallOperatorClicked) }
    ) {
        RenneLioStuckCableView(
            onUnlockClicked = {
                belsarel.unlockCableClicked()
                // The view model reports success from its IO scope; leaving the screen runs on the main thread.
                viewModel.unlockConnector(onSuccess = onMainThread(onBackClicked))
            },
            onCallOperatorClicked = onCallOperatorClicked,
            viewState = viewState,
        )
    }
}

/**
 * The call resolves to this extension rather than the standard apply because its argument is a
 * Context, not a lambda.
 */
private fun UnlockConnectorViewModel.ViewState.apply(context: Context) {
    belsarel.callOperatorClicked()
    // During pre-launch report runs the event is still logged but no call is started.
    if (!isRunningPreLaunchReport) {
        // With no operator number, nothing is dialed.
        operatorPhoneNumber?.let { context.dialPhone(it) }
    }
}

private fun UnlockConnectorViewModel.ViewState.showDialog(
    viewModel: UnlockConnectorViewModel,
    onCallOperator: () -> Unit,
) {
    // The id is null when no alert is set.
    viewModel.handleMakeCallResult(commonAlertViewState?.id, onCallOperator)
}
