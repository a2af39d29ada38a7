package app.rennelio

import androidx.compose.runtime.Composable
import app.rennelio.ui.RenneLioViewModel

/**
 * The control screen's content, by the names its destination passes: the control view with the session, its
 * controls and their sheets. A rejected session's close button closes the flow.
 */
@Composable
internal fun ChargingControlContent(
    viewState: RenneLioViewModel.ViewState,
    setAccount: (String) -> Unit,
    startCharge: () -> Unit,
    stopCharge: () -> Unit,
    navigateToTroubleshooting: () -> Unit,
    dismiss: () -> Unit,
    addPaymentCard: () -> Unit,
    toggleAccountNumberVisibility: (Boolean) -> Unit,
    showAlert: (String) -> Unit,
    hide: () -> Unit,
) = RenneLioControlView(
    viewState = viewState,
    onConfirmAccountSelection = setAccount,
    startCharge = startCharge,
    onStopClicked = stopCharge,
    onTroubleshootClicked = navigateToTroubleshooting,
    onFinishClicked = hide,
    showStripePaymentSheet = addPaymentCard,
    accountPickerDisableNextTimeToggled = toggleAccountNumberVisibility,
    onInfoButtonClicked = showAlert,
    forceStop = dismiss,
)
