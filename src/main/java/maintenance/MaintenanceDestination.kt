/*
 * Hooks a MaintenanceViewModel into the screen lifecycle, collects its state flow starting from
 * the initial state, and passes each state to the stateless Content overload.
 */
package maintenance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.screen.ObserveLifecycle

@Composable
fun Content(
    viewModel: MaintenanceViewModel,
    modifier: Modifier = Modifier,
) {
    ObserveLifecycle(viewModel)

    val viewState by viewModel.stateFlow.collectAsState(viewModel.initialState)

    Content(viewState, modifier)
}
