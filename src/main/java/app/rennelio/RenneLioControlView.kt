/*
 * Lays out the charging screen, with a header at the top, the controls at the bottom, and four
 * bottom sheets. Each sheet is shown only while its own remembered Boolean flag is true. The
 * header callbacks open the info and error sheets, and the controls' settings callback opens the
 * settings sheet. The start action goes through onStartChargeClicked, which opens the payment
 * sheet, opens the account picker or starts charging. Dismissing a sheet clears its flag, which
 * removes the sheet from composition, and the flags survive recomposition but not leaving the
 * composition.
 */
package app.rennelio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.AccountPickerSheetContent
import rennelio.components.RenneLioControls
import components.InAppChargingHeader
import errorsheet.ErrorSheetContent
import infosheet.InfoSheetContent
import kotlinx.collections.immutable.toImmutableList
import org.koin.compose.koinInject
import resources.R
import settings.ChargingSettingsSheetContent
import settingsdata.ChargingPreferencesActions
import settingsdata.ChargingPreferencesStore
import sheets.AppModalBottomSheet
import theme.screenPadding
import theme.sheetBackground
import theme.sheetCornerRadius
import app.rennelio.ui.RenneLioViewModel

/**
 * Charging controls together with the settings, account picker, info and error
 * bottom sheets they open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RenneLioControlView(
    viewState: RenneLioViewModel.ViewState,
    onConfirmAccountSelection: (String) -> Unit,
    startCharge: () -> Unit,
    onStopClicked: () -> Unit,
    onTroubleshootClicked: () -> Unit,
    onFinishClicked: () -> Unit,
    showStripePaymentSheet: () -> Unit,
    accountPickerDisableNextTimeToggled: (Boolean) -> Unit,
    onInfoButtonClicked: (String) -> Unit,
    forceStop: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each sheet pairs a visibility flag with a sheet state, and skipPartiallyExpanded = true
    // makes every sheet open fully with no half-height stop.
    val showSettings = remember { mutableStateOf(false) }
    val settingsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showAccountPicker = remember { mutableStateOf(false) }
    val accountPickerSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showInfoSheet = remember { mutableStateOf(false) }
    val infoSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showError = remember { mutableStateOf(false) }
    val errorSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // fillMaxSize gives the controls the whole area, so their BottomCenter alignment places them
    // at the bottom of the screen region rather than under the header.
    Box(modifier = modifier.fillMaxSize()) {
        // The 132 dp bottom padding takes space from the bottom of the header's area, which is the
        // edge where the controls are aligned.
        InAppChargingHeader(
            viewState,
            onInfoButtonClicked,
            { showInfoSheet.value = true },
            { showError.value = true },
            Modifier.padding(bottom = 132.dp)
        )

        // The start lambda reads the viewState of the latest recomposition, so its branch depends
        // on the current flags. Arguments are positional and must follow the order of
        // RenneLioControls' parameters.
        RenneLioControls(
            viewState,
            { onStartChargeClicked(viewState, showStripePaymentSheet, startCharge, showAccountPicker) },
            onStopClicked,
            onFinishClicked,
            { showSettings.value = true },
            onTroubleshootClicked,
            forceStop,
            Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = Dp.screenPadding)
        )

        // Settings bottom sheet
        if (showSettings.value) {
            AppModalBottomSheet(
                onDismissRequest = { showSettings.value = false },
                sheetState = settingsSheetState,
                containerColor = Color.sheetBackground
            ) {
                // Both preferences dependencies are resolved through Koin during composition. The
                // in-sheet onDismiss and the sheet's onDismissRequest clear the same flag, so
                // either way of closing has the same effect.
                ChargingSettingsSheetContent(
                    koinInject<ChargingPreferencesStore>(),
                    koinInject<ChargingPreferencesActions>(),
                    onDismiss = { showSettings.value = false }
                )
            }
        }

        // Account picker: confirming closes the sheet, reports the account and starts the charge
        if (showAccountPicker.value) {
            AppModalBottomSheet(
                onDismissRequest = { showAccountPicker.value = false },
                sheetState = accountPickerSheetState,
                containerColor = Color.sheetBackground
            ) {
                // Lists viewState.accounts with viewState.selectedAccountId preselected, always
                // shows the disable-next-time checkbox and forwards its toggle unchanged. On
                // confirm it hides the sheet, reports the chosen id, and only then calls
                // startCharge.
                AccountPickerSheetContent(
                    viewState.selectedAccountId,
                    stringResource(R.string.account_picker_title),
                    stringResource(R.string.account_picker_description),
                    stringResource(R.string.account_picker_confirm),
                    viewState.accounts.toImmutableList(),
                    disableNextTimeCheckboxVisible = true,
                    onDisableNextTimeToggled = accountPickerDisableNextTimeToggled,
                    onConfirm = { accountId ->
                        showAccountPicker.value = false
                        onConfirmAccountSelection.invoke(accountId)
                        startCharge.invoke()
                    }
                )
            }
        }

        // Information bottom sheet
        if (showInfoSheet.value) {
            // Calls ModalBottomSheet directly instead of AppModalBottomSheet and sets its own top
            // corners, each sheetCornerRadius plus screenPadding.
            ModalBottomSheet(
                onDismissRequest = { showInfoSheet.value = false },
                sheetState = infoSheetState,
                shape = RoundedCornerShape(
                    topStart = Dp.sheetCornerRadius + Dp.screenPadding,
                    topEnd = Dp.sheetCornerRadius + Dp.screenPadding
                ),
                containerColor = Color.sheetBackground
            ) {
                // Requires viewState.chargePointId to be non-null while this sheet is open,
                // because the !! throws on null.
                InfoSheetContent(
                    viewState.chargePointId!!,
                    onDismiss = { showInfoSheet.value = false }
                )
            }
        }

        // Error bottom sheet
        if (showError.value) {
            // The error content gets no dismiss callback, so this flag is cleared only through
            // onDismissRequest.
            AppModalBottomSheet(
                onDismissRequest = { showError.value = false },
                sheetState = errorSheetState,
                containerColor = Color.sheetBackground
            ) {
                // Like the info sheet, this needs a non-null chargePointId whenever the error
                // sheet is shown.
                ErrorSheetContent(viewState.chargePointId!!)
            }
        }
    }
}

/**
 * Decides what tapping start does, and the when checks the payment flag before the account flag.
 * If requiresPaymentSheet and requiresAccountConfirmation are both true, only the payment sheet is
 * shown and no charge starts here. Only with both false does startCharge run immediately.
 */
private fun onStartChargeClicked(
    viewState: RenneLioViewModel.ViewState,
    showStripePaymentSheet: () -> Unit,
    startCharge: () -> Unit,
    showAccountPicker: MutableState<Boolean>
) {
    when {
        // Payment details are collected first
        viewState.requiresPaymentSheet -> showStripePaymentSheet.invoke()

        // The account has to be confirmed before charging starts
        viewState.requiresAccountConfirmation -> {
            // Only opens the picker, and charging starts later from its onConfirm. Dismissing the
            // picker without confirming starts nothing.
            showAccountPicker.value = true
        }

        // Otherwise execute the normal start flow
        else -> startCharge.invoke()
    }
}
