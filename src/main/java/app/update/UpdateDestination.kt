/*
 * Connects UpdateViewModel to UpdateView. Lifecycle events are forwarded to the view model, its
 * state flow is collected into Compose state, and a button click opens the state's updateURL
 * through the context.
 */
package app.update

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.common.extensions.openWebUrl
import app.screen.ObserveLifecycle

@Composable
fun UpdateDestination(
    viewModel: UpdateViewModel,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    ObserveLifecycle(viewModel)
    // currentState seeds the first frame, so the view has content before the flow emits.
    val state by viewModel.stateFlow.collectAsState(viewModel.currentState)

    UpdateView(
        state = state,
        modifier = modifier.systemBarsPadding(),
        onUpdateClicked = {
            context.openWebUrl(
                url = state.updateURL,
            )
        }
    )
}
