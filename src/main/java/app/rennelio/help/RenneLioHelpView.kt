/*
 * Renders the help panel for a charging session: a title, an unlock button, a row holding
 * stop-charge and FAQ buttons, and an optional call-operator button followed by its note. Every
 * label comes from viewState.helpContent, and each click goes to a lambda from the caller. The
 * call-operator click first calls trackCallOperatorClicked on
 * RemoveDiscountsWidgetTask.getEvent(). All four buttons use the private HelpButton.
 */
package app.rennelio.help

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.charging4.ChargingSessionViewModel.ViewState as ChargingViewState
import app.icons.AppIcons
import app.palette.HelpColors
import theme.AppShapes
import theme.body
import theme.buttonSpacing
import theme.contentPadding
import theme.itemSpacing
import theme.textPrimary
import belsarel.RemoveDiscountsWidgetTask

/**
 * Makes a clickable full-width surface. The caller's modifier is extended with fillMaxWidth, so a
 * weight(1f) passed in still fills its weighted slot inside a Row.
 */
@Composable
private fun HelpButton(
    text: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    iconResId: Int? = null,
    onClick: () -> Unit,
) = Surface(
    onClick = onClick,
    modifier = modifier.fillMaxWidth(),
    shape = AppShapes.buttonShape,
    color = backgroundColor,
) {
    // Content is capped at 80dp high and top-aligned, so longer text is clipped rather than
    // growing the button.
    Row(
        modifier = Modifier
            .padding(Dp.contentPadding)
            .heightIn(max = 80.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 3f against the icon's 1f gives the text three quarters of the width when an icon
        // is present. Without one, the text is the only weighted child and takes the whole width.
        Text(
            text = text,
            modifier = Modifier.weight(3f),
            color = Color.textPrimary,
            style = TextStyle.body,
        )
        // The icon is drawn only when a resource id is given, and its null contentDescription
        // leaves it out of accessibility output.
        iconResId?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.weight(1f),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Composable
fun RenneLioHelpView(
    viewState: ChargingViewState,
    onStopChargeClicked: () -> Unit,
    onUnlockClicked: () -> Unit,
    onFAQsClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onCallOperatorClicked: () -> Unit,
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .padding(Dp.contentPadding),
    verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
) {
    Text(
        text = viewState.helpContent.title,
        modifier = Modifier,
        color = Color.textPrimary,
        style = TextStyle.body,
    )
    Column(
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
    ) {
        HelpButton(
            text = viewState.helpContent.unlockText,
            backgroundColor = HelpColors.unlockButton,
            iconResId = AppIcons.unlock,
            onClick = onUnlockClicked,
        )
        // Both buttons have equal weight, so each gets half of the row's width after buttonSpacing
        // is taken out.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 80.dp),
            horizontalArrangement = Arrangement.spacedBy(Dp.buttonSpacing),
        ) {
            HelpButton(
                text = viewState.helpContent.stopChargeText,
                backgroundColor = HelpColors.stopChargeButton,
                modifier = Modifier.weight(1f),
                onClick = onStopChargeClicked,
            )
            HelpButton(
                text = viewState.helpContent.faqsText,
                backgroundColor = HelpColors.faqsButton,
                modifier = Modifier.weight(1f),
                onClick = onFAQsClicked,
            )
        }
        // A null callOperatorText leaves out the button entirely. When it is present, the tracking
        // call runs before onCallOperatorClicked.
        viewState.helpContent.callOperatorText?.let { callOperatorText ->
            HelpButton(
                text = callOperatorText,
                backgroundColor = HelpColors.callOperatorButton,
                iconResId = AppIcons.phone,
                onClick = {
                    RemoveDiscountsWidgetTask.getEvent().trackCallOperatorClicked()
                    onCallOperatorClicked()
                },
            )
        }
    }
    // The note belongs to the call operator option and is only shown alongside it.
    if (viewState.helpContent.callOperatorText != null) {
        // The note sits in the outer column, not the button group, so it is spaced from that group
        // by itemSpacing.
        Text(
            text = viewState.helpContent.callOperatorNote,
            modifier = Modifier,
            color = Color.textPrimary,
            style = TextStyle.body,
        )
    }
}
