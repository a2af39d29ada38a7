/*
 * Renders the help screen for a charging session by feeding a view model's state into a shared
 * scaffold and a help view. State is collected from the view model's flow and starts from its
 * initial state. That state drives the toolbar, the alert and the content. The buttons on the
 * alert send their actions back to the view model.
 */
package app.rennelio.help

import belsarel.RemoveDiscountsWidgetTask
import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize as f
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.charging4.ChargingSessionViewModel
import app.charging4.ChargingSessionViewModel.ViewState as ChargingViewState
import app.common.extensions.dialPhone
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

@Composable
fun HelpScreen(
    viewModel: ChargingSessionViewModel,
    dismiss: () -> Unit,
    modifier: Modifier = Modifier,
    navigateToHelpStuckCable: () -> Unit
) {
    ObserveLifecycle(viewModel)
    val state = viewModel.stateFlow.collectAsState(viewModel.initialState).value
    val context = LocalContext.current
    // The lambda is rebuilt on each recomposition, so a call always uses the latest operator
    // number and pre-launch flag.
    val onCall = { openLink(state, context) }

    JuicyScreenScaffold(
        screenState = state.screenState,
        toolbarState = state.commonToolbarViewState,
        alertState = state.commonAlertViewState,
        onAlertSecondaryClick = { viewModel.dismissAlert() },
        onAlertPrimaryClick = { startStuckCableFlow(
            viewModel,
            state,
            dismiss,
            onCall
        )},
        content = {
            RenneLioHelpView(
                state,
                {
                    // The selection is tracked before the view model raises the force-unlock
                    // alert. The scaffold's alert callbacks then handle that alert's buttons.
                    RemoveDiscountsWidgetTask.getEvent().trackForceUnlockSelected()
                    viewModel.showForceUnlockAlert() },
                navigateToHelpStuckCable,
                { Intercom.client().present(IntercomSpace.HelpCenter) },
                modifier.f(),
                onCall
            )
        }
    )
}

/**
 * The arguments are positional: the caller's dismiss goes in as onConfirm and the call action as
 * onDismiss. The current alert id is passed through as it is, including null.
 */
private fun startStuckCableFlow(
    viewModel: ChargingSessionViewModel,
    state: ChargingViewState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) = viewModel.handleAlertAction(state.commonAlertViewState?.id, onConfirm, onDismiss)

// Dials the operator, except while a pre-launch report is running.
private fun openLink(state: ChargingViewState, context: Context) {
    if (!state.isRunningPreLaunchReport) {
        state.operatorPhoneNumber?.let {
            context.dialPhone(it)
        }
    }
}
