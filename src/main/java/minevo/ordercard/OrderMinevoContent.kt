package minevo.ordercard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.minevo.MinevoViewModel
import app.screen.JuicyScreenScaffold
import app.screen.ObserveLifecycle
import app.ui.components.JuicySuccessView
import theme.bodyStyle
import theme.screenPadding

/**
 * The card order's first screen: what a card is for, the delivery time and one button. Where the
 * account can pay for a card, the button starts the order with the delivery country; otherwise it
 * leads to the payment methods. Back closes the order flow.
 */
@Composable
internal fun OrderMinevoContent(
    viewModel: MinevoViewModel,
    onDismiss: () -> Unit,
    navigateToPaymentMethod: () -> Unit,
    navigateToCountryList: () -> Unit,
) {
    ObserveLifecycle(viewModel)
    val viewState by viewModel.stateFlow.collectAsState(viewModel.initialState)
    JuicyScreenScaffold(
        screenState = viewState.screenState,
        toolbarState = viewState.commonToolbarViewState,
        onToolbarLeadingClick = onDismiss,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(Dp.screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            JuicySuccessView(
                commonSuccessViewState = viewState.minevoInfoViewState,
                onActionClicked = if (viewState.orderCardEnabled) navigateToCountryList else navigateToPaymentMethod,
            )
            Text(text = viewState.deliveryTimeFrameText, style = TextStyle.bodyStyle)
        }
    }
}
