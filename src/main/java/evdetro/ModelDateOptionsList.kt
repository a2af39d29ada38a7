/*
 * Shows the model dates offered for the chosen version as a framed column of tappable rows under a
 * section header, and shows nothing while the state marks the list as not displayed. Each tap
 * passes the tapped option back through onModelDateSelected.
 */
package evdetro

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ev.vehicles.ModelDateOptionsViewState
import theme.AppShapes
import theme.body
import theme.borderWidth
import theme.itemSpacing
import theme.outline
import theme.screenPadding

/** The model dates of the chosen version, under their title, while the view model shows them; a tap picks one. */
@Composable
internal fun ModelDateOptionsList(
    options: ModelDateOptionsViewState,
    onModelDateSelected: (ModelDateOptionsViewState.ModelDateOption) -> Unit,
) {
    // Returning early skips the header as well, so a hidden list leaves no stray title behind.
    if (!options.isDisplayed) return
    OptionsSelectionView(title = options.title)
    val frame = Modifier.fillMaxWidth().border(Dp.borderWidth, Color.outline, AppShapes.card).padding(Dp.screenPadding)
    Column(frame.testTag("Model date options"), verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)) {
        // Rows follow the state's order. An empty list still draws the framed column, with nothing
        // inside it.
        options.modelDateOptions.forEach { option ->
            Text(option.modelDate, Modifier.fillMaxWidth().clickable { onModelDateSelected(option) }, style = TextStyle.body)
        }
    }
}
