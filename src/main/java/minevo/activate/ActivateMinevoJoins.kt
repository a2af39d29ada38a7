package minevo.activate

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.analytics2.NfcReader
import app.calsavel.MinevoActivationTextFieldState
import app.calsavel.MinevoActivationViewModel
import app.calsavel.MinevoActivationViewState
import app.models.CommonAlertViewState
import app.models.CommonCallToActionViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.screen.JuicyScreenScaffold

/** The activation screen, under the name and argument names the charge-card graph gives it. */
@Composable
internal fun ActivateMinevoContent(state: MinevoActivationViewModel, nfcHandler: NfcReader, navigateBack: () -> Unit) =
    ActivateMinevoDestination(viewModel = state, nfcHandler = nfcHandler, navigateBack = navigateBack)

/** Opens the activation screen (showNfcHint), under the name the charge-card graph calls it by. */
fun NavController.navigateToActivateMinevoV2() = showNfcHint()

/** The NFC reader's callbacks under the names the activation screen passes: a card's hex read, a card touched. */
internal fun NfcReader.setCallbacks(onHexTyped: (String) -> Unit, onCardDetected: () -> Unit) =
    setCallbacks(successCallback = onHexTyped, failureCallback = onCardDetected)

/** activateIfSuccessful, under the argument name the activation screen passes. */
internal fun MinevoActivationViewModel.activateIfSuccessful(onDismiss: () -> Unit) = activateIfSuccessful(onSuccess = onDismiss)

/** JuicyScreenScaffold under the names the activation screen passes: a toolbar with back, and an alert. */
@Composable
internal fun JuicyScreenScaffold(
    screenState: CommonViewState,
    toolbarState: CommonToolbarViewState,
    alertViewState: CommonAlertViewState?,
    onNavigateBack: () -> Unit,
    onAlertDismiss: () -> Unit,
    onAlertAction: () -> Unit,
    content: @Composable () -> Unit,
) = JuicyScreenScaffold(
    screenState = screenState,
    toolbarState = toolbarState,
    alertState = alertViewState,
    onToolbarLeadingClick = onNavigateBack,
    onAlertSecondaryClick = onAlertDismiss,
    onAlertPrimaryClick = onAlertAction,
    content = content,
)

/** ActivateMinevoView under the names the activation screen passes its arguments by. */
@Composable
internal fun activateMinevo(
    viewState: MinevoActivationViewModel.ViewState,
    onSwitchToScannedMode: () -> Unit,
    onHexTyped: (String) -> Unit,
    onHexSubmitted: (String) -> Unit,
    textFieldLabel: String,
    cardNumberPlaceholder: String,
    showNfcEurope: Boolean,
) = ActivateMinevoView(
    viewState = viewState,
    onMinevoHexTyped = onHexTyped,
    switchToScannedMode = onSwitchToScannedMode,
    onActivateTapped = onHexSubmitted,
    textFieldLabel = textFieldLabel,
    textFieldPlaceholder = cardNumberPlaceholder,
    showScanCardButton = showNfcEurope,
)

/** The activation copy: its title is the screen's text, its message the card number's format warning. */
internal val MinevoActivationViewState.title: String get() = text
internal val MinevoActivationViewState.message: String get() = formatWarning

/** True once a card number has been typed or read. */
internal val MinevoActivationTextFieldState.hasValue: Boolean get() = text.isNotEmpty()

/** A button's title, under the name the activation view reads. */
internal val CommonCallToActionViewState.text: String get() = buttonText
