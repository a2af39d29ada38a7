/*
 * Lays out a vertically scrolling column with the subtitle, then one row per item with its title
 * and detail beside a switch, then two full-width buttons. The checked state of each switch comes
 * only from item.optedIn. A tap only hands the item's settingsType to toggleFunction, so the new
 * value has to come back through items. Button taps go straight to onSaveAndExit and onAcceptAll.
 */
package app.privacy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.models.CommonButtonViewState
import app.privacysettings.PrivacySettingsItemViewState
import app.privacysettings.PrivacySettingsType
import app.slider.spSwitch
import app.spark.buttons.SPCTA
import kotlinx.collections.immutable.ImmutableList
import theme.body
import theme.heading
import theme.screenPadding
import theme.spacing

/**
 * The privacy settings: one switch for each kind of tool (a disabled one can't be changed), then
 * save-and-exit and accept-all.
 */
@Composable
internal fun PrivacySettingsScreen(
    subtitle: String,
    items: ImmutableList<PrivacySettingsItemViewState>,
    saveAndExitButton: CommonButtonViewState,
    acceptAllButton: CommonButtonViewState,
    toggleFunction: (PrivacySettingsType) -> Unit,
    onAcceptAll: () -> Unit,
    onSaveAndExit: () -> Unit,
) {
    // The scroll modifier comes before the padding, so the padding sits inside the scrolled area
    // and moves with the content.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).padding(Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.spacing),
    ) {
        Text(subtitle, style = TextStyle.body)
        items.forEach { item ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f gives the text column all the width the switch leaves, which keeps
                // each switch at the row's end.
                Column(Modifier.weight(1f)) {
                    Text(item.title, style = TextStyle.heading)
                    Text(item.detail, style = TextStyle.body)
                }
                // A disabled item still shows its opt-in value but cannot be toggled.
                spSwitch(
                    checked = item.optedIn,
                    onCheckedChange = { toggleFunction(item.settingsType) },
                    enabled = !item.isDisabled,
                )
            }
        }
        SPCTA(saveAndExitButton.buttonTitle, Modifier.fillMaxWidth(), onClick = onSaveAndExit)
        // Of the two buttons, only accept-all is marked primary.
        SPCTA(acceptAllButton.buttonTitle, Modifier.fillMaxWidth(), isPrimary = true, onClick = onAcceptAll)
    }
}
