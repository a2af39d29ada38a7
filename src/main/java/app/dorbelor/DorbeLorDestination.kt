/*
 * Shows a screen that builds its toolbar and a toggle list from the view model's state flow,
 * sending each toggle back through onFeatureChanged. When the state sets shouldShowOnboarding, it
 * opens an onboarding bottom sheet. A local remembered flag, not the view model, decides whether
 * the sheet is shown, so closing the sheet leaves the view model state unchanged.
 */
package app.dorbelor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.solveren.DorbeLorViewModel as DorbeLorOnboardingViewModel
import app.solveren.DorbeLorViewModel2 as DorbeLorViewModel
import app.models.ScreenStyle
import app.analytics2.Destination
import app.screen.JuicyScreenScaffold
import app.screen.LifecycleHandler
import theme.surfaceBackground
import app.ui.components.ElectroModalBottomSheet
import org.koin.compose.koinInject

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DorbeLorDestination(
    viewModel: DorbeLorViewModel,
    navigateBack: () -> Unit
) {
    LifecycleHandler.ObserveLifecycle(viewModel)
    // The initial state gives the first composition a value before the flow emits anything.
    val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState)
    var isOnboardingShown by remember { mutableStateOf(false) }
    // With skipPartiallyExpanded set, the sheet opens straight to full height and has no
    // half-height stop.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The effect reruns only when shouldShowOnboarding changes. If it goes from false to true, the
    // sheet opens. If it stays true after the user closes the sheet, the effect does not rerun, so
    // the sheet stays closed. If it goes from true to false, the sheet is not closed.
    LaunchedEffect(viewState.value.shouldShowOnboarding) {
        if (viewState.value.shouldShowOnboarding) {
            isOnboardingShown = true
        }
    }
    JuicyScreenScaffold(
        ScreenStyle.Default,
        toolbarViewState = viewState.value.toolbarViewState,
        onBackPressed = navigateBack,
        content = {
            DorbeLorList(
                viewState = viewState.value,
                onToggleFeature = viewModel::onFeatureChanged,
            )
            if (isOnboardingShown) {
                // The sheet gets its onboarding view model from Koin. Swiping the sheet away and
                // the onboarding screen's own back callback both clear the same flag.
                ElectroModalBottomSheet(
                    onDismissRequest = { isOnboardingShown = false },
                    sheetState = state,
                    containerColor = Color.surfaceBackground,
                    content = {
                        val dorbeLorViewModel: DorbeLorOnboardingViewModel = koinInject()
                        DorbeLorOnboardingDestination(
                            viewModel = dorbeLorViewModel,
                            navigateBack = { isOnboardingShown = false }
                        )
                    }
                )
            }
        }
    )
}

/**
 * This opens the DorbeLor route on this controller. It does not register a destination in the
 * graph.
 */
fun NavController.addDorbeLorRoute() {
    navigate(Destination.DorbeLor.route)
}
