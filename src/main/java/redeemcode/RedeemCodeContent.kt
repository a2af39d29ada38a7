/*
 * Draws the redeem-code form from the view model's view state and reports edits, submit taps and
 * help taps through its three callbacks. It holds no state of its own, so what it shows changes
 * only when the caller passes a new state.
 */
package redeemcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.resources2.ResourceIds
import app.spark.buttons.SPCTA
import app.spark.buttons.SPLinkButton
import app.ui.components.JuicyTextField
import redeemcode.ui.RedeemCodeViewModel
import theme.contentSpacing

/**
 * The code field (its hint, or the error of the last try), the submit button and the help-centre
 * link.
 */
@Composable
fun RedeemCodeContent(
    stateHolder: RedeemCodeViewModel.ViewState,
    onCodeChanged: (String) -> Unit,
    onSubmitClick: () -> Unit,
    onHelpClick: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing)) {
        // The field shows the state's text, so an edit appears only after onCodeChanged leads to a
        // new state; the test tag lets UI tests find the field.
        JuicyTextField(
            text = stateHolder.inputViewState.text,
            hint = stateHolder.inputViewState.hint,
            onValueChanged = onCodeChanged,
            modifier = Modifier.fillMaxWidth().testTag("redeemCode"),
            errorText = stateHolder.inputViewState.errorText,
        )
        // Both the spinner and whether a tap is accepted come from the state.
        SPCTA(
            title = stringResource(ResourceIds.redeemCodeTitle),
            isLoading = stateHolder.submitLoading,
            isEnabled = stateHolder.submitEnabled,
            isPrimary = true,
            onClick = onSubmitClick,
        )
        SPLinkButton(stringResource(ResourceIds.helpCenterLink), onClick = onHelpClick)
    }
}
