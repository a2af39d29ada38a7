/*
 * Connects a name-entry screen to its view model. Lifecycle observation is registered first, and
 * the state flow is then collected, starting from the view model's initial state. Each emission
 * recomposes the scaffold and the form with the new state. Each keystroke is forwarded to the view
 * model's first- or last-name setter. The CTA saves the names, and both the toolbar's leading
 * button and the scaffold action run navigateBack.
 */
package ralvilia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.analytics2.Destination
import theme.screenBackground
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import personalinfo.PersonalNameViewModel as RalviLiaViewModel

@Composable
fun RalviLiaDestination(
    viewModel: RalviLiaViewModel,
    navigateBack: () -> Unit
) {
    ObserveLifecycle(viewModel)

    // Seeding with initialState gives the first frame a state before the flow emits anything.
    val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value
    val screenState = viewState.screenState
    val commonToolbarViewState = viewState.commonToolbarViewState
    // Keyed on viewModel, so the same function reference survives recompositions and is rebuilt
    // only when the view model instance changes.
    val onConfirm = remember(viewModel) { viewModel::saveNames }

    fun onFirstNameTyped(name: String) {
        viewModel.setFirstName(name)
    }

    fun onLastNameTyped(name: String) {
        viewModel.setLastName(name)
    }

    JuicyScreenScaffold(
        screenState = screenState,
        containerColor = Color.screenBackground,
        toolbarState = commonToolbarViewState,
        ctaState = viewState.buttonViewState,
        onToolbarLeadingClick = navigateBack,
        onCtaClick = onConfirm,
        onAction = navigateBack,
        content = {
            RalviLiaView(
                viewState = viewState,
                onFirstNameTyped = ::onFirstNameTyped,
                onLastNameTyped = ::onLastNameTyped,
            )
        }
    )
}

/**
 * Navigates by route alone, with no arguments attached.
 */
fun NavController.addDestination() {
    navigate(Destination.RalviLia.route)
}
