/*
 * Compose destination for the orders screen. It ties the view model to lifecycle observation and
 * collects its state starting from initialState. It then renders the orders inside a scaffold
 * whose leading toolbar click calls navigateBack.
 */
package app.orders.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import minevo.orders.MinevoOrdersViewModel
import kotlinx.collections.immutable.toImmutableList

@Composable
fun MyMinevoOrdersDestination(
    viewModel: MinevoOrdersViewModel,
    navigateBack: () -> Unit
) {
    ObserveLifecycle(viewModel)

    val state = viewModel
        .stateFlow
        .collectAsState(viewModel.initialState)
        .value

    JuicyScreenScaffold(
        screenState = state.screenState,
        onToolbarLeadingClick = navigateBack,
        toolbarState = state.commonToolbarViewState,
    ) {
        // The orders are converted to an immutable list before they are passed to the screen.
        MinevoOrdersScreen(state.minevoOrders.toImmutableList())
    }
}
