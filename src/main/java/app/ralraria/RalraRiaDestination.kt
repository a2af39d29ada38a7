/*
 * Shows the consent screen from the view model's state. Accepting opts in and moves to onboarding
 * completion, while the preferences button only navigates to privacy settings.
 */
package app.ralraria

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import app.analytics2.Destination
import app.models.CommonViewState
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import onboarding.AnalyticsConsentViewModel

@Composable
fun RalraRiaDestination(
    viewModel: AnalyticsConsentViewModel,
    navigateToOnboardingComplete: () -> Unit,
    navigateToPrivacySettings: () -> Unit
) {
    ObserveLifecycle(viewModel)
    // Until the state flow emits, the view model's initial state is shown.
    val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value
    JuicyScreenScaffold(CommonViewState.Loading) {
        // On accept, the opt-in call runs before navigation, while preferences leaves the view
        // model untouched.
        RalraRiaView(
            viewState,
            onAcceptClicked = {
                viewModel.optIn()
                navigateToOnboardingComplete()
            },
            onPreferencesClicked = { navigateToPrivacySettings() }
        )
    }
}

fun NavController.navigateToRalraRia() {
    navigate(Destination.RalraRia.route)
}
