package evdetro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.addvehicle.SelectEVViewModel
import app.analytics2.Destination
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.util.onMainThread
import org.koin.compose.koinInject

private const val MY_EVS_ROUTE = "evdetro_my_evs"
private const val SELECT_EV_ROUTE = "evdetro_select_ev"

/**
 * My EVs under [EVDETRO_GRAPH_ROUTE]: the user's EVs as pages, the last page adding one by its registration; the
 * lookup's EVs are offered on the select-EV screen, and the chosen one is added and listed on return. The manual
 * entry's button opens AddEVManuallyDestination (make, model, version and model date); the EV it adds is listed on
 * return.
 */
fun NavGraphBuilder.evdeTroGraph(navController: NavController) {
    navigation(startDestination = MY_EVS_ROUTE, route = EVDETRO_GRAPH_ROUTE) {
        composable(MY_EVS_ROUTE) {
            AddEVDestination(
                evdeTroViewModel = koinInject(),
                addEVByRegistrationViewModel = koinInject(),
                navigateBack = { navController.popBackStack() },
                navigateToAddEVManually = { navController.addAddEVManuallyDestination() },
                navigateToSelectEV = onMainThread { navController.navigate(SELECT_EV_ROUTE) },
            )
        }
        composable(SELECT_EV_ROUTE) {
            SelectEVDestination(koinInject(), navigateBack = { navController.popBackStack() })
        }
        composable(Destination.AddEVManually.route) {
            AddEVManuallyDestination(koinInject(), navigateBack = { navController.popBackStack() })
        }
    }
}

/** The EVs a registration may be: the chosen one is added, and Done on the success returns to My EVs. */
@Composable
internal fun SelectEVDestination(viewModel: SelectEVViewModel, navigateBack: () -> Unit) {
    ObserveLifecycle(viewModel)
    val state by viewModel.stateFlow.collectAsState(viewModel.initialState)
    JuicyScreenScaffold(
        screenState = state.selectEVResultsViewState,
        toolbarState = state.commonToolbarViewState,
        onToolbarLeadingClick = navigateBack,
        onAction = navigateBack,
    ) {
        SelectEVView(state.evMake, state.infoText, state.evOptions, viewModel::onEVSelected)
    }
}
