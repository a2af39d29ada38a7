package app.welvivia.list

import app.chargehistory.ui.WelviViaLoaded
import app.electro.stats.UserStatsViewModel
import app.models.CommonToolbarViewState
import app.screen.ObserveLifecycle
import app.screen.JuicyScreenScaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import g0.c_2
import l0.a0_2

@Composable
fun WelviViaListDestination(
    welviViaListViewModel: UserStatsViewModel,
    navigateToLogin: () -> Unit,
    navigateToReceipt: (String) -> Unit,
    navigateToWelviViaMap: () -> Unit
) {
    ObserveLifecycle(welviViaListViewModel)
    // Seeding with initialState gives the first frame a value before the flow emits.
    val state by welviViaListViewModel.stateFlow.collectAsState(welviViaListViewModel.initialState)
    // The home action is wired to the map callback, so the toolbar home icon leads to the
    // charging-history map.
    JuicyScreenScaffold(
        screenState = state.screenState,
        appBarState = CommonToolbarViewState(
            title = state.screenTitle,
            isAuthed = state.isAuthed
        ),
        homeIcon = a0_2.a(c_2.c_3.a),
        navigateToHome = navigateToWelviViaMap,
        navigateToLogin = navigateToLogin
    ) {
        // Refresh and load-more are bound references, so paging state stays in the view model.
        WelviViaLoaded(
            state = state,
            navigateToReceipt = navigateToReceipt,
            refreshWelviViaList = welviViaListViewModel::refreshTransactions,
            loadMoreWelviVia = welviViaListViewModel::getMoreTransactions
        )
    }
}
