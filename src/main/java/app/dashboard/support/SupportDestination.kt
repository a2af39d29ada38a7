/*
 * Shows the support screen from HelpViewModel state, binding the view model to this composable's
 * lifecycle before reading its state. A clear-cache action calls the view model and then shows a
 * long toast with the state's announcement text. A NavController extension opens this screen by
 * its route.
 */
package app.dashboard.support

import app.analytics2.Destination
import app.help.HelpViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.screen.ObserveLifecycle
import app.screen.JuicyScreenScaffold
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController

@Composable
fun SupportDestination(
    viewModel: HelpViewModel,
    navigateToMapboxAttribution: () -> Unit,
    navigateBack: () -> Unit
) {
    ObserveLifecycle(viewModel)
    // Seeding with initialState gives the first frame a title and alert state before the flow
    // emits.
    val state by viewModel.stateFlow.collectAsState(viewModel.initialState)
    val context = LocalContext.current
    JuicyScreenScaffold(
        screenState = CommonViewState.Loading,
        toolbarState = CommonToolbarViewState(
            title = state.title,
        ),
        alertState = state.alertState,
        onToolbarLeadingClick = navigateBack,
    ) {
        SupportView(
            state,
            onClearCacheClicked = remember(viewModel, context, state) {
                {
                    viewModel.clearCache()
                    Toast.makeText(context, state.cacheClearedAnnouncment, Toast.LENGTH_LONG)
                        .show()
                }
            },
            navigateToMapboxAttribution = navigateToMapboxAttribution,
        )
    }
}

/**
 * Opens the screen that registers Destination.Support.route.
 */
fun NavController.addSupportDestination() = navigate(route = Destination.Support.route)
