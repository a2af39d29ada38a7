/*
 * Wires the failed-payments view model to its screen by passing it to ObserveLifecycle, turning
 * its state flow into Compose state and handing that state to the shared scaffold. Both the
 * toolbar's leading button and the scaffold action pop back, and row taps go to the details
 * callback.
 */
package app.debt2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.debt.failedpayments.FailedPaymentsViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle

@Composable
fun FailedPaymentsDestination(
    viewModel: FailedPaymentsViewModel,
    navigateBack: () -> Unit,
    navigateToFailedPaymentDetails: (paymentId: Int) -> Unit,
) {
    ObserveLifecycle(viewModel)
    // collectAsState needs a starting value, so initialState is shown until the flow first emits,
    // and each later emission recomposes this function.
    val viewState = viewModel.stateFlow.collectAsState(viewModel.initialState).value
    JuicyScreenScaffold(
        screenState = viewState.screenState,
        toolbarState = viewState.commonToolbarViewState,
        onToolbarLeadingClick = navigateBack,
        onAction = navigateBack,
        content = {
            FailedPaymentsView(
                viewState,
                failedPaymentTapped = navigateToFailedPaymentDetails,
            )
        },
    )
}
