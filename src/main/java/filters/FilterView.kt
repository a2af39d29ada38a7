/*
 * Builds a two-route filter sheet: a NavHost opens on the filter list and pushes the operators
 * screen when the user asks for it, and the back-stack pop returns to the list. Both routes read
 * the same view model's state flow. The list section collects that flow again itself and hands
 * view-model method references down, so user edits go straight to the view model instead of
 * through this function.
 */
package filters

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.operators.ChargeFilterViewModel
import app.models.CommonViewState
import app.screen.JuicyScreenScaffold

@Composable
fun FilterViewSheet(
    viewModel: ChargeFilterViewModel,
    onManageEVsClicked: () -> Unit,
    close: () -> Unit,
) {
    // remember keeps one controller across recompositions, so the back stack survives each new
    // state emission.
    val navController = rememberNavController()
    // Collected here, above the NavHost, so the OPERATORS route reads the current
    // Soldabex-only flag. viewModel.initialState is shown until the flow first emits.
    val state = viewModel.stateFlow.collectAsState(viewModel.initialState).value

    NavHost(
        navController = navController,
        startDestination = "FILTERS"
    ) {
        composable("FILTERS") {
            FiltersSection(
                viewModel,
                viewModel::resetAll,
                onManageEVsClicked,
                close,
                onOperatorsClicked = {
                    navController.navigate("OPERATORS")
                }
            )
        }
        composable("OPERATORS") {
            // The operators screen gets no view model, only a back callback, the current flag and
            // a toggle lambda.
            FilterOperatorScreen(
                navController::popBackStack,
                state.isSoldabexOnly,
                {
                    // The operators screen switches the Soldabex-only filter
                    viewModel.updateSoldabexOnly(!state.isSoldabexOnly)
                }
            )
        }
    }
}

@Composable
private fun FiltersSection(
    viewModel: ChargeFilterViewModel,
    onResetAll: () -> Unit,
    onManageEVsClicked: () -> Unit,
    close: () -> Unit,
    modifier: Modifier = Modifier,
    onOperatorsClicked: () -> Unit
) {
    val state = viewModel.stateFlow.collectAsState(viewModel.initialState).value
    // The scaffold is given the fixed CommonViewState.Loading, so the collected filter state
    // reaches the list only through FilterList's first argument.
    JuicyScreenScaffold(state = CommonViewState.Loading, modifier = modifier.fillMaxSize()) {
        // These arguments are positional, so their order must match FilterList's parameter order
        // exactly.
        FilterList(
            state,
            viewModel::updateSoldabexOnly,
            viewModel::socketsMatchUserVehicle,
            viewModel::updateSocketTypes,
            viewModel::socketTypeIsOn,
            viewModel::toggleSocketType,
            viewModel::updateSpeedRange,
            viewModel::accessTypeIsOn,
            viewModel::toggleAccessType,
            viewModel::updateMinimumChargePointCount,
            onResetAll,
            onManageEVsClicked,
            close,
            Modifier.fillMaxWidth(),
            onOperatorsClicked
        )
    }
}
