/*
 * Shows the explainer screen driven by a SignUpViewModel: each recomposition reads the view
 * model's current state and passes its text, toolbar, screen and button states into the scaffold
 * and view. The find-out-more click opens a URL already held in state, while the sign-up click
 * asks the view model and opens whichever URL it hands back through a callback. A NavController
 * extension reaches this screen by its route.
 */
package app.lanvezo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.analytics2.Destination
import app.common.extensions.openWebUrl
import app.lorvonix.SignUpViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import theme.background

@Composable
fun LanveZoExplainerDestination(
    viewModel: SignUpViewModel,
    modifier: Modifier = Modifier,
    navigateBack: () -> Unit,
) {
    // Called on every composition with the view model, before its state is read.
    ObserveLifecycle(viewModel)
    val context = LocalContext.current
    // Seeding with initialState gives the first frame a value before the flow emits, and reading
    // value here recomposes the screen on each new state.
    val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value

    JuicyScreenScaffold(
        screenState = viewState.screenState,
        modifier = modifier,
        backgroundColor = Color.background,
        toolbarViewState = viewState.toolbarViewState,
        navigateBack = navigateBack,
    ) {
        LanveZoExplainerView(
            text = viewState.text,
            findOutMoreCtaViewState = viewState.findOutMoreCtaViewState,
            signUpCtaViewState = viewState.signUpCtaViewState,
            onFindOutMoreClicked = { context.openWebUrl(viewState.moreInfoURL) },
            onSignUpClicked = {
                // The view model hands back the sign-up URL once it is available
                viewModel.startSignUp { signUpURL -> context.openWebUrl(signUpURL) }
            },
        )
    }
}

/**
 * Navigation throws if no destination with this route is registered in the current graph.
 */
fun NavController.navigateToLanveZoExplainer() {
    navigate(Destination.LanveZoExplainer.route)
}
