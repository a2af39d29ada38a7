/*
 * Shows an order preview screen wired to two view models: one gives the screen, toolbar and
 * call-to-action state, the other the address entered earlier, and each emission of either flow
 * recomposes the screen.
 */
package orderpreview

import app.account.AddressSearchViewModel
import app.ixdano.MinevoViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycles
import app.analytics2.Destination
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavController

@Composable
fun OrderMinevoPreviewDestination(
    orderMinevoPreviewViewModel: MinevoViewModel,
    addressViewModel: AddressSearchViewModel,
    navigateBack: () -> Unit,
    dismissFlow: () -> Unit,
) {

    ObserveLifecycles(orderMinevoPreviewViewModel, addressViewModel)

    // Starts from each initialState, so the first frame renders without waiting for a flow to
    // emit.
    val viewState by orderMinevoPreviewViewModel.stateFlow.collectAsState(orderMinevoPreviewViewModel.initialState)
    val addressViewState by addressViewModel.stateFlow.collectAsState(addressViewModel.initialState)
    // Rebuilt only when the callback or view model changes; the view model learns of the dismissal
    // before the flow closes.
    val confirmDismiss = remember(dismissFlow, orderMinevoPreviewViewModel) {
        {
            orderMinevoPreviewViewModel.onConfirmDismiss()
            dismissFlow()
        }
    }

    JuicyScreenScaffold(
        screenState = viewState.screenState,
        commonToolbarViewState = viewState.commonToolbarViewState,
        ctaState = viewState.orderCardButtonState,
        onCtaClick = orderMinevoPreviewViewModel::orderMinevo,
        navigateBack = navigateBack,
        confirmDismiss = confirmDismiss,
    ) {
        OrderMinevoPreviewView(
            viewStates = viewState,
            addressViewStates = addressViewState
        )
    }
}

/**
 * Navigates to this preview's route without passing any arguments.
 */
fun NavController.registerOrderMinevoPreview() = navigate(Destination.OrderMinevoPreview.route)
