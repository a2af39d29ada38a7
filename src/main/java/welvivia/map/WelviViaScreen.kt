package welvivia.map

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.imageloading.JuicyImageLoader
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.welvivia.WelviViaDetailViewModel

/**
 * The charging-history map: the static map image with a pin at each place the user has charged,
 * under the toolbar whose back action leaves the map.
 */
@Composable
fun WelviViaScreen(
    viewModel: WelviViaDetailViewModel,
    navigateBack: () -> Unit
) {
    ObserveLifecycle(viewModel)
    val state by viewModel.stateFlow.collectAsState(viewModel.initialState)
    JuicyScreenScaffold(
        screenState = state.screenState,
        toolbarState = state.commonToolbarViewState,
        onToolbarLeadingClick = navigateBack
    ) {
        if (state.imageUrl.isNotEmpty()) {
            JuicyImageLoader(data = state.imageUrl, modifier = Modifier.fillMaxSize())
        }
    }
}
