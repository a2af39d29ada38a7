/*
 * Runs the card activation screen, where the card's hex value comes from an NFC scan or from
 * manual typing. NFC availability picks the starting mode, and each mode change starts or stops
 * NFC reading. Scanned and typed hex both go to the view model, while submitting a typed value
 * hides the keyboard and calls activateCard. Dismissing or acting on an alert calls
 * activateIfSuccessful, which may navigate back.
 */
package minevo.activate

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.analytics2.Destination
import app.analytics2.NfcReader
import app.resources2.ResourceIds
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import viewmodels.ActivateElectrocardViewModel
import app.calsavel.MinevoActivationViewModel.ActivationMode

@Composable
internal fun ActivateMinevoDestination(
    viewModel: ActivateElectrocardViewModel,
    nfcHandler: NfcReader,
    navigateBack: () -> Unit
) {
    ObserveLifecycle(viewModel)
    val context = LocalContext.current
    // The initial state fills the first composition until the flow emits.
    val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value
    val keyboardController = LocalSoftwareKeyboardController.current
    // Only submission hides the keyboard; each typed change goes straight to
    // handleMinevoHexTyped below.
    val onHexTyped: (String) -> Unit = {
        onHexEntered(keyboardController, viewModel, it)
    }
    // Scanned mode while NFC is available, manual entry otherwise
    LaunchedEffect(nfcHandler.isNfcEnabled()) {
        if (nfcHandler.isNfcEnabled()) {
            viewModel.switchToScannedMode()
        } else {
            viewModel.onManualModeSelected()
        }
    }
    // Start or stop NFC reading to match the current mode
    LaunchedEffect(viewState.activationMode) {
        // This re-runs on each mode change, so switching to MANUAL stops foreground NFC and
        // returning to SCANNED turns reader mode back on.
        when (viewState.activationMode) {
            ActivationMode.SCANNED -> nfcHandler.enableNfcReaderMode()
            ActivationMode.MANUAL -> nfcHandler.disableNfcForeground()
        }
    }
    // stringResource only works during composition, so the text is resolved here and captured for
    // the callback, which runs outside composition.
    val toastMessage = stringResource(ResourceIds.touch_card)
    // Keyed on Unit, the callbacks are set once per entry into composition, with the context and
    // message from that first pass.
    LaunchedEffect(Unit) {
        nfcHandler.setCallbacks(
            onHexTyped = viewModel::handleMinevoHexTyped,
            onCardDetected = {
                Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show()
            }
        )
    }
    // One lambda serves both dismiss and action, so both go through activateIfSuccessful.
    val onDismissAlert: () -> Unit = {
        dismissAlert(viewModel, navigateBack)
    }
    JuicyScreenScaffold(
        screenState = viewState.screenState,
        toolbarState = viewState.toolbarViewState,
        alertViewState = viewState.alertViewState,
        onNavigateBack = navigateBack,
        onAlertDismiss = onDismissAlert,
        onAlertAction = onDismissAlert
    ) {
        // showNfcEurope re-reads NFC availability on every recomposition.
        activateMinevo(
            viewState = viewState,
            onSwitchToScannedMode = viewModel::switchToScannedMode,
            onHexTyped = viewModel::handleMinevoHexTyped,
            onHexSubmitted = onHexTyped,
            textFieldLabel = viewState.textFieldLabel,
            cardNumberPlaceholder = viewState.cardNumberPlaceholder,
            showNfcEurope = nfcHandler.isNfcEnabled(),
        )
    }
}

private fun dismissAlertLater(
    viewModel: ActivateElectrocardViewModel,
    navigateBack: () -> Unit
) {
    // navigateBack runs only if the view model calls onDismiss.
    viewModel.activateIfSuccessful(
        onDismiss = { navigateBack() }
    )
}

private fun onHexEntered(
    keyboardController: SoftwareKeyboardController?,
    viewModel: ActivateElectrocardViewModel,
    hex: String
) {
    // With no keyboard controller the hide is skipped, but activation still runs.
    keyboardController?.hide()
    viewModel.activateCard(hex)
}

internal fun dismissAlert(viewModel: ActivateElectrocardViewModel, navigateBack: () -> Unit) {
    dismissAlertLater(viewModel, navigateBack)
}

/**
 * Navigates this controller to the activation screen's route.
 */
fun NavController.showNfcHint() {
    navigate(Destination.ActivateMinevo.route)
}
