/*
 * Hosts the onboarding content in a scaffold with a blank toolbar title, feeding it state
 * collected from the onboarding view model. The call-to-action button only wires the view model
 * and the caller's back callback together.
 */
package app.dorbelor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import app.solveren.DorbeLorViewModel as DorbeLorOnboardingViewModel
import app.models.CommonToolbarViewState
import app.models.ScreenStyle
import app.screen.JuicyScreenScaffold
import app.screen.LifecycleHandler
import theme.surfaceBackground

@Composable
fun DorbeLorOnboardingDestination(
    viewModel: DorbeLorOnboardingViewModel,
    navigateBack: () -> Unit
) {
    LifecycleHandler.ObserveLifecycle(viewModel)
    val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState)

    JuicyScreenScaffold(
        ScreenStyle.Default,
        backgroundColor = Color.surfaceBackground,
        toolbarViewState = CommonToolbarViewState(title = ""),
        content = {
            DorbeLorOnboardingView(
                viewState = viewState.value,
                onCtaClicked = {
                    viewModel.dismissIntro()
                    navigateBack()
                }
            )
        }
    )
}
