/*
 * A composable route for the onboarding screen that ties the view model to the lifecycle and
 * collects its state. It then passes the title and continue button into OnboardingView.
 */
package app.onboarding.viewpager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.models.CommonViewState
import app.screen.ObserveLifecycle
import app.screen.JuicyScreenScaffold
import onboarding.IntroViewModel

@Composable
fun OnboardingDestination(
    viewModel: IntroViewModel,
    navigateToRalraRia: () -> Unit
) {
    ObserveLifecycle(viewModel)
    // Starting from initialState lets the first frame render before the flow emits.
    val viewState by viewModel.stateFlow.collectAsState(initial = viewModel.initialState)
    // screenState is fixed to Loading and does not follow viewState. The continue button calls
    // navigateToRalraRia directly, not through the view model.
    JuicyScreenScaffold(
        screenState = CommonViewState.Loading,
        content = {
            OnboardingView(
                title = viewState.title,
                continueButton = viewState.continueButtonViewState,
                onCTAClicked = navigateToRalraRia
            )
        }
    )
}
