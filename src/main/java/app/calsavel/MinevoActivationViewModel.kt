/*
 * Runs the card activation screen: a typed or scanned card number is classified to set error
 * highlighting and enable the activate button. Activating calls refreshProfile and turns its
 * result into an alert. All changes go through updateState on one ViewState, and each builds on
 * currentState. Dismissing an alert, through onConfirm or activateIfSuccessful, either resets the
 * screen or returns it to manual mode. Scanned mode survives a reset only through onConfirm.
 */
package app.calsavel

import app.analytics2.AppContext
import app.analytics2.isAndroidPlatform
import app.analytics2.StringFormatter
import app.auth.AssignResult
import app.minevo.presentation.CardNumberClassifier
import app.minevo.presentation.MinevoProfileRefresher
import app.models.BaseStateViewModel
import app.models.CommonAlertViewState
import app.models.CommonCallToActionViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import validation.CardNumberValidity
import app.strings.TranslationKey.*
import app.util.DispatcherProvider
import kotlinx.coroutines.launch

/**
 * Label strings are looked up through electroResources when each state is built. The platform from
 * appConfigFetcher decides only whether scanned mode shows an alert.
 */
internal class MinevoActivationViewModel(
    private val electroResources: StringFormatter,
    private val getMinevoNumberInputStatusUseCase: CardNumberClassifier,
    private val activateMinevoUseCase: MinevoProfileRefresher,
    private val dispatcherProvider: DispatcherProvider,
    private val appConfigFetcher: AppContext
) : BaseStateViewModel<MinevoActivationViewModel.ViewState>(dispatcherProvider) {
    /**
     * Built once when the view model is created. Its id "SUCCESS" is what activateIfSuccessful
     * checks to tell this alert apart from the others.
     */
    private val successAlertState = CommonAlertViewState(
        title = electroResources.format(ActivateJuiceCardSuccessTitle),
        text = electroResources.format(ActivateJuiceCardSuccessText),
        buttonText = electroResources.format(ContinueButtonTitle),
        id = "SUCCESS"
    )
    /**
     * Shown on entering scanned mode on Android only. Its id is "CANCEL", so activateIfSuccessful
     * treats it as a non-success alert.
     */
    private val cancelAlertState = CommonAlertViewState(
        title = electroResources.format(NfcCardScanAlertTitle),
        text = electroResources.format(NfcCardScanUsageInstructions),
        buttonText = electroResources.format(CommonCancel),
        id = "CANCEL"
    )

    /**
     * A null alertViewState means no alert is shown. activationMode picks between manual entry and
     * scanning.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val toolbarViewState: CommonToolbarViewState,
        val activateState: MinevoActivationViewState,
        val minevoHexState: MinevoActivationTextFieldState,
        val activateButtonState: CommonCallToActionViewState,
        val scanCardButtonState: CommonCallToActionViewState,
        val textFieldLabel: String,
        val cardNumberPlaceholder: String,
        val alertViewState: CommonAlertViewState?,
        val activationMode: ActivationMode,
    ) : BaseStateViewModel.ViewState

    /**
     * Also used by resetState, so a reset brings back manual mode, empty text, no alert and a
     * disabled activate button. The activation text is formatted with the scan button's title as
     * its argument.
     */
    override fun createInitialState(): ViewState = ViewState(
        screenState = CommonViewState.Loading,
        toolbarViewState = CommonToolbarViewState(
            title = electroResources.format(ActivateJuiceCardTitle)
        ),
        activateState = MinevoActivationViewState(
            text = electroResources.format(
                ActivateJuiceCardText,
                electroResources.format(NfcCardScanButtonTitle)
            ),
            hexPlaceholder = "",
            formatWarning = electroResources.format(ActivateJuiceCardWarning)
        ),
        minevoHexState = MinevoActivationTextFieldState(
            hint = electroResources.format(JuiceCardsActivateCardTextfieldLabel),
            errorText = electroResources.format(ActivateJuiceCardWarning)
        ),
        activateButtonState = CommonCallToActionViewState(
            buttonText = electroResources.format(ActivateJuiceCardButtonText),
            enabled = false
        ),
        scanCardButtonState = CommonCallToActionViewState(
            buttonText = electroResources.format(NfcCardScanButtonTitle)
        ),
        textFieldLabel = electroResources.format(JuiceCardsActivateCardTextfieldLabel),
        cardNumberPlaceholder = "U1F419000U26A1",
        alertViewState = null,
        activationMode = ActivationMode.MANUAL,
    )

    /**
     * Error highlighting is on only for INVALID, and the button is enabled only for VALID. Any
     * other classification leaves both off, so a partly typed number shows no error but cannot be
     * activated. Clearing alertViewState also hides the scanning alert once a number arrives.
     */
    fun onCardScanned(cardHex: String) {
        val inputStatus = getMinevoNumberInputStatusUseCase.classify(cardHex)
        updateState {
            currentState.copy(
                minevoHexState = currentState.minevoHexState.copy(
                    text = cardHex,
                    highlightErrorText = inputStatus == CardNumberValidity.INVALID
                ),
                activateButtonState = currentState.activateButtonState.copy(
                    enabled = inputStatus == CardNumberValidity.VALID
                ),
                alertViewState = null,
            )
        }
    }

    fun activateCard(cardHex: String) {
        scope.launch {
            // The screen state is set to Empty before the call, and every result path later sets
            // it back to Loading along with an alert.
            setScreenStateCompact()
            // The already-assigned and failure results build fresh alerts with no explicit id.
            // Only success reuses successAlertState.
            when (activateMinevoUseCase.refreshProfile(cardHex)) {
                AssignResult.AlreadyAssigned -> showAlert(
                    CommonAlertViewState(
                        title = electroResources.format(ActivateJuiceCardAlreadyAssignedTitle),
                        text = electroResources.format(ActivateJuiceCardAlreadyAssignedText),
                        buttonText = electroResources.format(CommonButtonWordOkay),
                    )
                )

                AssignResult.Failure -> showAlert(
                    CommonAlertViewState(
                        title = electroResources.format(ActivateJuiceCardFailureTitle),
                        text = electroResources.format(ActivateJuiceCardFailureText),
                        buttonText = electroResources.format(ActivateJuiceCardFailureButtonText),
                    )
                )

                AssignResult.Success -> showSuccessAlert()
            }
        }
    }

    /**
     * Forces manual mode, so a failed or duplicate activation after scanning leaves scanned mode.
     */
    private fun showAlert(alert: CommonAlertViewState) =
        updateState {
            currentState.copy(
                screenState = CommonViewState.Loading,
                alertViewState = alert,
                activationMode = ActivationMode.MANUAL
            )
        }

    private fun setScreenStateCompact() =
        updateState { currentState.copy(screenState = CommonViewState.Empty) }

    /**
     * Unlike showAlert, this keeps the current activationMode, which onConfirm then reads to
     * decide whether to restore scanning.
     */
    private fun showSuccessAlert() =
        updateState {
            currentState.copy(
                screenState = CommonViewState.Loading,
                alertViewState = successAlertState
            )
        }

    /**
     * Outside Android no alert is set, and only the mode changes.
     */
    fun applyScannedMode() =
        updateState {
            currentState.copy(
                activationMode = ActivationMode.SCANNED,
                alertViewState = if (appConfigFetcher.platform.isAndroidPlatform()) {
                    cancelAlertState
                } else {
                    null
                }
            )
        }

    /** applyScannedMode, under the name the activation screen calls it by. */
    fun switchToScannedMode() = applyScannedMode()

    /** A card number typed or read: onCardScanned, under the name the activation screen calls it by. */
    fun handleMinevoHexTyped(cardHex: String) = onCardScanned(cardHex)

    fun onManualModeSelected() =
        updateState { currentState.copy(activationMode = ActivationMode.MANUAL) }

    private fun resetState() =
        updateState { createInitialState() }

    /**
     * The mode must be read before resetState, because the reset always returns to MANUAL. If the
     * mode was SCANNED, it is applied again afterwards, and on Android that shows the scanning
     * alert again.
     */
    override fun onConfirm() {
        super.onConfirm()
        val wasScanned = currentState.activationMode == ActivationMode.SCANNED
        resetState()
        if (wasScanned) {
            applyScannedMode()
        }
    }

    enum class ActivationMode {
        SCANNED, MANUAL
    }

    fun activateIfSuccessful(onSuccess: () -> Unit) {
        // Does nothing when no alert is showing.
        val alertViewState = currentState.alertViewState ?: return
        when {
            // Any destructive alert, or one whose id is not "SUCCESS", is only dismissed and drops
            // to manual mode. The non-destructive successAlertState resets the screen first and
            // then calls onSuccess.
            alertViewState.isDestructive || alertViewState.id != "SUCCESS" ->
                updateState {
                    currentState.copy(
                        alertViewState = null,
                        activationMode = ActivationMode.MANUAL
                    )
                }
            else -> {
                resetState()
                onSuccess()
            }
        }
    }
}
