package app.rennelio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging.state.ButtonProvider
import app.charging.state.ChargingState
import app.rennelio.ui.RenneLioControlViewModel
import app.ui.components.PrimaryButton
import rennelio.components.RenneLioStateTitles
import resources.R

/**
 * The control screen's content: the state's titles and charge point, the account choice before the start, and
 * the state's button (start, stop, troubleshoot, retry or finish) and, where the state offers it, help.
 */
@Composable
internal fun ChargingControlContent(
    viewState: RenneLioControlViewModel.ViewState,
    setAccount: (String) -> Unit,
    startCharge: () -> Unit,
    stopCharge: () -> Unit,
    navigateToTroubleshooting: () -> Unit,
    navigateToHelp: () -> Unit,
    dismiss: () -> Unit,
    addPaymentCard: () -> Unit,
    toggleAccountNumberVisibility: (Boolean) -> Unit,
    showAlert: (String) -> Unit,
    hide: () -> Unit,
) {
    val state = viewState.chargingStatus ?: return
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        RenneLioStateTitles(state.infoCard.title, state.infoCard.subtitle)
        state.infoCard.chargePointPhysicalReference?.let { Text(it) }
        when (state) {
            is ChargingState.StartCharge -> {
                if (viewState.requiresAccountConfirmation) {
                    viewState.accounts.forEach { account ->
                        Text(account.entityName, Modifier.fillMaxWidth().clickable { setAccount(account.id) })
                    }
                } else {
                    PrimaryButton(state.actionButton.buttonTitle, state.actionButton.isLoading, startCharge)
                }
            }
            is ChargingState.SessionOnGoing -> if (state.isNotRfid) PrimaryButton(stringResource(R.string.in_app_charging_stop), onClick = stopCharge)
            is ChargingState.StageTwoTimeout -> PrimaryButton(state.actionButton.buttonTitle, onClick = navigateToTroubleshooting)
            is ChargingState.SessionRejected -> {
                PrimaryButton(state.retryButton.buttonTitle, state.retryButton.isLoading, startCharge)
                PrimaryButton(state.closeButton.buttonTitle, onClick = hide)
            }
            is ChargingState.SessionCompleted -> PrimaryButton(state.completionButton.buttonTitle, onClick = hide)
            else -> Unit
        }
        // the help button of the states that offer it: force stop and the stuck cable
        if (state is ButtonProvider) PrimaryButton(state.actionButton.buttonTitle, onClick = navigateToHelp)
    }
}
