/*
 * Shows the electrocards screen for a given view model. It collects the view model's state flow
 * into Compose state, hands the screen and alert parts to the scaffold, and hands the cards, pager
 * and button flags to the view. User actions go back to the view model as calls. The navigation
 * lambdas are passed along as callbacks, so the view model chooses which destination follows each
 * action.
 */
package minevo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import app.common.extensions.openUrl
import app.minevo.MyElectrocardsViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.util.runOnMainThread

@Composable
fun MyElectrocardsDestination(
    viewModel: MyElectrocardsViewModel,
    navigateBack: () -> Unit,
    navigateToMinevoOrders: () -> Unit,
    navigateToOrderMinevo: () -> Unit,
    navigateToActivateMinevoV2: () -> Unit,
    navigateToFailedPayments: () -> Unit
) {
    ObserveLifecycle(viewModel)
    val context = LocalContext.current
    // Starting from initialState lets the first frame render before the flow has emitted anything.
    val state: State<MyElectrocardsViewModel.ViewState> =
        viewModel.stateFlow.collectAsState(initial = viewModel.initialState)

    // Retry repeats the minevo click flow. A URL it produces is opened with the composition's
    // context.
    JuicyScreenScaffold(
        screenState = state.value.screenState,
        commonAlertViewState = state.value.commonAlertViewState,

        hideAlert = viewModel::dismissAlert,
        retry = { viewModel.onMinevoClicked(navigateToOrderMinevo, navigateToFailedPayments) { url -> runOnMainThread { context.openUrl(url) } } },
    ) {
        // Each of these lambdas reads state.value only when it runs, so visitBusinessAccount opens
        // whatever businessAccountURL holds at click time. The payment check goes to activation on
        // success and to the order screen on error.
        MyElectrocardsView(
            cardsState = state.value.cards,
            pagerState = state.value.pagerState,
            showOrdersButton = state.value.showMinevoOrdersButton,
            canOrderNewCards = state.value.canOrderNewCards,
            navigateBack = navigateBack,
            navigateToOrders = navigateToMinevoOrders,
            navigateToOrderMinevo = { viewModel.onOrderClicked(navigateToOrderMinevo) },
            onCancelCard = viewModel::cancelCard,
            checkPayment = {
                viewModel.checkPaymentAndNavigate(
                    successCallback = { navigateToActivateMinevoV2() },
                    errorCallback = navigateToOrderMinevo)
            },
            visitBusinessAccount = {
                context.openUrl(state.value.businessAccountURL)
            },
            scrollToItem = viewModel::scrollToPage
        )
    }
}
