/*
 * Shows an optional alert in a modal bottom sheet over the caller's content. AlertModalBottomSheet
 * makes the sheet visible only while a CommonAlertViewState is present, and fills it with
 * AlertView. AlertView stacks the title, the body, a confirm control and an optional cancel
 * button. The confirm and close callbacks pass through unchanged, and dismissing the sheet calls
 * the close callback as well.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.models.CommonAlertViewState
import app.slider.SPActionSlider
import app.spark.buttons.SPCTA
import app.spark.buttons.SparkTextButton
import theme.accentColor
import theme.bodyStyle
import theme.contentColor
import theme.horizontalPadding
import theme.itemSpacing
import theme.titleStyle
@Composable
fun AlertModalBottomSheet(
    alertViewState: CommonAlertViewState?,
    onConfirmAlertClicked: () -> Unit,
    onCloseAlertClicked: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The state is keyed on alertViewState, so it is recreated whenever the alert object changes:
    // a new non-null alert opens the sheet and null hides it; nothing here writes it afterwards.
    val showAlert = remember(alertViewState) { mutableStateOf(alertViewState != null) }

    ModalBottomSheetView(
        sheetContent = {
            if (alertViewState != null)
                AlertView(
                    alertViewState,
                    onConfirmAlertClicked,
                    onCloseAlertClicked,
                    modifier.wrapContentHeight(),
                )
            else
                Spacer(modifier = Modifier.height(4.dp))
        },
        isVisible = showAlert.value,
        onDismissRequest = onCloseAlertClicked,
        content = { content() },
    )
}

@Composable
fun AlertView(
    commonAlertViewState: CommonAlertViewState,
    confirmAlertButtonTapped: () -> Unit,
    closeAlertButtonTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // When called from AlertModalBottomSheet, the incoming modifier already carries
    // wrapContentHeight, so the column sizes to its children, spaced evenly by itemSpacing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Dp.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = commonAlertViewState.title,
            color = Color.contentColor,
            style = TextStyle.titleStyle,
        )
        Text(
            text = commonAlertViewState.text,
            color = Color.contentColor,
            style = TextStyle.bodyStyle,
        )
        PrimaryButton(commonAlertViewState, confirmAlertButtonTapped)
        SecondaryButton(commonAlertViewState, closeAlertButtonTapped)
    }
}

@Composable
private fun PrimaryButton(alertViewState: CommonAlertViewState, onConfirmAlertClicked: () -> Unit) {
    // Destructive alerts are confirmed with a slider instead of a plain button
    if (alertViewState.isDestructive) {
        // Confirmation fires through onThresholdReached, when the slider reaches its threshold,
        // rather than on a tap.
        SPActionSlider(
            alertViewState.buttonText,
            Modifier.fillMaxWidth(),
            Modifier.testTag("Action slider test tag"),
            "",
            Color.contentColor,
            Color.accentColor,
            Color.accentColor,
            onThresholdReached = onConfirmAlertClicked,
        )
    } else {
        // A plain call-to-action button with a fixed test tag confirms non-destructive alerts.
        SPCTA(
            title = alertViewState.buttonText,
            modifier = Modifier.testTag("Alert confirm button"),
            onClick = onConfirmAlertClicked,
        )
    }
}

@Composable
private fun SecondaryButton(alertViewState: CommonAlertViewState, onCloseAlertClicked: () -> Unit) {
    // The cancel button appears only when cancelButtonText is non-null; for example, with id null
    // and text "Cancel", the tag is "Cancel". Without it, the alert can still be closed by
    // dismissing the sheet.
    alertViewState.cancelButtonText?.let {
        // The button text serves as test tag when no id is set
        SparkTextButton(
            it,
            Modifier.testTag(alertViewState.id ?: it),
            onClick = onCloseAlertClicked,
        )
    }
}
