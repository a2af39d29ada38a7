/*
 * Connects the refer-a-friend screen to its view model and navigation. It observes the view
 * model's lifecycle and collects its state flow into Compose state. It then renders
 * ReferAFriendView inside a scaffold whose screen state follows that state. Sharing records a
 * click on the view model, then passes the current share message and URL to shareText. The FAQ
 * link opens the Intercom help center.
 */
package referafriend

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.analytics2.Destination
import app.common.extensions.shareText
import app.referafriend.ReferAFriendViewModel
import app.referafriend.ReferAFriendViewModel.ViewState as ReferAFriendViewState
import app.resources2.R
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import theme.sparkBackground
import app.models.CommonToolbarViewState as ToolbarState
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

@Composable
fun ReferAFriendDestination(
    viewModel: ReferAFriendViewModel,
    navigateBack: () -> Unit,
) {
    ObserveLifecycle(viewModel)
    val context = LocalContext.current
    // Until the flow emits, the view model's initial state is shown, so the scaffold and view
    // always have a value to render.
    val state = viewModel.stateFlow.collectAsState(viewModel.initialState)
    // The lambda holds the State object rather than its value, so a tap reads the state current at
    // click time, not at composition.
    val onShare = { shareReferralLink(viewModel, context, state) }
    JuicyScreenScaffold(
        screenState = state.value.screenState,
        containerColor = Color.sparkBackground,
        toolbarState = ToolbarState(title = stringResource(R.string.refer_a_friend_title)),
        onToolbarLeadingClick = navigateBack,
    ) {
        ReferAFriendView(
            viewState = state.value,
            onShareButtonClicked = onShare,
            onFAQLinkClicked = { Intercom.client().present(IntercomSpace.HelpCenter) },
        )
    }
}

private fun shareReferralLink(
    viewModel: ReferAFriendViewModel,
    context: Context,
    state: State<ReferAFriendViewState>,
) {
    // The click is tracked before the share call, so it is counted even if shareText then throws.
    viewModel.trackShareClick()
    context.shareText(
        state.value.commonShareLinkViewState.message,
        state.value.commonShareLinkViewState.url,
    )
}

fun NavController.navigateToReferAFriend() {
    navigate(Destination.ReferAFriend.route)
}
