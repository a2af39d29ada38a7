/*
 * Renders the redeem-code screen in Compose from the view model's state flow. The flow is
 * collected starting from initialState, and the scaffold's screen state and toolbar visibility
 * follow it. Code edits and submits go straight back to the view model. Back and retry both leave
 * the screen.
 */
package redeemcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.analytics2.Destination
import redeemcode.ui.RedeemCodeViewModel
import app.resources2.ResourceIds
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.models.CommonToolbarViewState
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import theme.screenPadding
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace

@Composable
fun RedeemCodeScreen(
    redeemCodeViewModel: RedeemCodeViewModel,
    navigateBack: () -> Unit,
) {
    ObserveLifecycle(redeemCodeViewModel)

    // Recomposes whenever the flow emits, and shows initialState until the first value arrives.
    val state by redeemCodeViewModel.stateFlow.collectAsState(redeemCodeViewModel.initialState)

    JuicyScreenScaffold(
        screenState = state.screenState,
        modifier = Modifier.padding(Dp.screenPadding),
        toolbarState =
            CommonToolbarViewState(
                title = stringResource(ResourceIds.redeemCodeTitle),
                hidden = state.toolbarHidden,
            ),
        onToolbarLeadingClick = navigateBack,
        onRetryClick = navigateBack,
    ) {
        // Read inside the scaffold content, so the lambda below hides the keyboard for this
        // composition.
        val keyboardController = LocalSoftwareKeyboardController.current
        RedeemCodeContent(
            stateHolder = state,
            onCodeChanged = redeemCodeViewModel::onCodeChanged,
            onSubmitClick = {
                keyboardController?.hide()
                redeemCodeViewModel.submitCode()
            },
            onHelpClick = { Intercom.client().present(IntercomSpace.HelpCenter) },
        )
    }
}

/**
 * Despite its name, it navigates to the redeem-code route on this controller rather than
 * registering a destination.
 */
fun NavController.addRedeemCodeDestination() {
    navigate(Destination.RedeemCode.route)
}
