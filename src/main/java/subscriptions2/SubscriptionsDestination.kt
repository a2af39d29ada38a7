/*
 * Lays out the subscriptions screen. It ties the view model to the lifecycle, collects its state,
 * and fills a scaffold whose toolbar leading click goes back. Content appears only when
 * subscription data is present.
 */
package subscriptions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.screen.ObserveLifecycle
import app.screen.JuicyScreenScaffold
import subscription.cancel.SubscriptionListItem
import subscription.cancel.SubscriptionsViewModel

@Composable
fun SubscriptionsDestination(
    viewModel: SubscriptionsViewModel,
    navigateBack: () -> Unit,
    navigateToViewSubscriptionOffer: (String) -> Unit,
    navigateToViewSubscription: (String) -> Unit
) {
    ObserveLifecycle(viewModel)
    // Starting from initialState gives the first composition a value before the flow emits.
    val state = viewModel.stateFlow.collectAsState(viewModel.initialState).value
    JuicyScreenScaffold(
        screenState = state.screenState,
        toolbarState = state.toolbarViewState,
        onToolbarLeadingClick = navigateBack
    ) {
        state.subscriptionsData?.run {
            // Ordinary item clicks go to the offer route and pending items go to the subscription
            // route.
            SubscriptionsContent(
                subscriptionsData = this,
                onItemClicked = navigateToViewSubscriptionOffer,
                onPendingItemClicked = navigateToViewSubscription
            )
        }
    }
}
