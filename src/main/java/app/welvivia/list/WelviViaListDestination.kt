/*
 * Shows the WelviVia transaction list from UserStatsViewModel state inside the shared scaffold.
 * The toolbar title and leading-icon visibility come from state, and the map icon opens the map
 * screen. Retry goes to login.
 */
package app.welvivia.list

import app.chargehistory.ui.WelviViaLoaded
import app.electro.stats.UserStatsViewModel
import app.models.CommonToolbarViewState
import app.screen.ObserveLifecycle
import app.screen.JuicyScreenScaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map

@Composable
internal fun WelviViaListDestination(
    welviViaListViewModel: UserStatsViewModel,
    navigateToLogin: () -> Unit,
    navigateToReceipt: (String) -> Unit,
    navigateToWelviViaMap: () -> Unit
) {
    ObserveLifecycle(welviViaListViewModel)
    // Seeding with initialState lets the scaffold pick its screen state before the flow's first
    // emission.
    val state by welviViaListViewModel.stateFlow.collectAsState(welviViaListViewModel.initialState)
    JuicyScreenScaffold(
        screenState = state.screenState,
        toolbarState = CommonToolbarViewState(
            title = state.screenTitle,
            showLeadingIcon = state.isAuthed
        ),
        toolbarIcon = Icons.Filled.Map,
        onToolbarLeadingClick = navigateToWelviViaMap,
        onRetryClick = navigateToLogin
    ) {
        WelviViaLoaded(
            viewState = state,
            onReceiptClicked = navigateToReceipt,
            refreshTransactions = welviViaListViewModel::reloadWelviVia,
            getMoreTransactions = welviViaListViewModel::refreshWelviVia
        )
    }
}
