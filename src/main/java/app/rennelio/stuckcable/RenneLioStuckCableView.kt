/*
 * Lays out the stuck-cable screen as a full-width, padded column with a scrollable description
 * above a stacked pair of buttons. The unlock button's state comes straight from the view state.
 * The call-operator button is built only when its label exists.
 */
package app.rennelio.stuckcable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.charging4.UnlockConnectorViewModel
import app.models.CommonButtonViewState
import app.ui.components.stackedButtonPair
import theme.body
import theme.itemSpacing
import theme.primaryText
import theme.screenPadding

/**
 * The caller's modifier applies to the outer column, not to the text.
 */
@Composable
fun RenneLioStuckCableView(
    viewState: UnlockConnectorViewModel.ViewState,
    onUnlockClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onCallOperatorClicked: () -> Unit,
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .padding(Dp.screenPadding),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
) {
    // weight(1f) gives the text the height left after the buttons, and verticalScroll lets a long
    // description scroll instead of pushing the buttons off screen.
    Text(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState()),
        text = viewState.labels.description,
        color = Color.primaryText,
        style = TextStyle.body,
    )
    // When callOperatorButtonText is null, the secondary button is passed as null.
    stackedButtonPair(
        primaryButton = viewState.unlockCableButtonState,
        onPrimaryClick = onUnlockClicked,
        secondaryButton = viewState.labels.callOperatorButtonText?.let {
            CommonButtonViewState(text = it)
        },
        onSecondaryClick = onCallOperatorClicked
    )
}
