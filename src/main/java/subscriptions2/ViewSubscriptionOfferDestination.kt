/*
 * Shows a subscription offer screen built from the view model's state, routing the toolbar,
 * call-to-action and alert callbacks to view-model methods or navigation, and adds a terms card
 * once subscription data is present. A NavController extension builds this screen's route from a
 * subscription id.
 */
package subscriptions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.analytics2.Destination
import app.common.extensions.openUrl
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import subscription.cancel.SubscribeViewModel

@Composable
fun ViewSubscriptionOfferDestination(
    viewModel: SubscribeViewModel,
    navigateToFailedPayments: () -> Unit,
    navigateBack: () -> Unit,
) {
    ObserveLifecycle(viewModel)
    val context = LocalContext.current
    // Until the flow emits, the screen renders from initialState, and each later emission
    // recomposes it.
    val state = viewModel.stateFlow.collectAsState(viewModel.initialState).value

    JuicyScreenScaffold(
        state.screenState,
        toolbarState = state.commonToolbarViewState,
        ctaState = state.subscribeCTA,
        alertState = state.subscribeAlertViewState,
        onToolbarLeadingClick = navigateBack,
        onCtaClick = viewModel::onSubscribeCtaClicked,
        onAction = navigateBack,
        onAlertSecondaryClick = viewModel::dismissAlert,
        onAlertPrimaryClick = {
            viewModel.onAlertAction(
                state.subscribeAlertViewState?.id,
                viewModel::dismissAlert,
                navigateToFailedPayments = navigateToFailedPayments,
                subscribe = viewModel::subscribe,
            )
        },
    ) {
        // With no subscription data the content area stays empty, while the scaffold still shows
        // toolbar, call-to-action and alert.
        val subscription = state.subscriptionData ?: return@JuicyScreenScaffold
        TsAndCsCard(subscription, tsAndCsViewState = state.tsAndCsViewState) {
            context.openUrl(state.termsUrl)
        }
    }
}

fun NavController.navigateToSubscription(subscriptionId: String) {
    // The id is appended after a slash, so id "abc" yields the base route followed by "/abc".
    navigate("${Destination.ViewSubscriptionOffer.route}/$subscriptionId")
}
