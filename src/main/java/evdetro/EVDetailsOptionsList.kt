/*
 * Shows a titled, bordered list of selectable options for one step of vehicle selection, either
 * make, model or model version, depending on evOptions.type. When isDisplayed is false, nothing at
 * all is emitted. A row's click is sent to the callback that matches the current type, so this one
 * list serves all three steps.
 */
package evdetro

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import ev.vehicles.EVOptionsViewState
import ev.vehicles.EVOptionsViewState.OptionType
import ev.vehicles.OptionItem
import strings.toStringRes
import theme.AppShapes
import theme.body
import theme.borderWidth
import theme.itemSpacing
import theme.outline
import theme.screenPadding

@Composable
fun EVDetailsOptionsList(
    evOptions: EVOptionsViewState,
    onMakeSelected: (OptionItem) -> Unit,
    onModelSelected: (OptionItem) -> Unit,
    onModelVersionSelected: (OptionItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning before any UI is emitted hides both the title and the list, not just the rows.
    if (!evOptions.isDisplayed) {
        return
    }

    // The title is emitted as a sibling of the LazyColumn rather than inside it, so the caller's
    // container decides how the two are laid out.
    OptionsSelectionView(
        title = stringResource(evOptions.type.title.toStringRes())
    )

    // The clip comes after the border so that row click ripples stay inside the card shape; the
    // "EV options" tag lets tests locate this list.
    LazyColumn(
        modifier = modifier
            .testTag("EV options")
            .fillMaxWidth()
            .wrapContentHeight()
            .border(Dp.borderWidth, Color.outline, AppShapes.card)
            .clip(AppShapes.card),
        contentPadding = PaddingValues(Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)
    ) {
        items(evOptions.items) { optionItem ->
            Text(
                text = optionItem.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The type is read from the evOptions captured in this composition, and
                        // any OptionType other than the three listed makes a click do nothing.
                        when (evOptions.type) {
                            OptionType.MAKE -> onMakeSelected(optionItem)
                            OptionType.MODEL -> onModelSelected(optionItem)
                            OptionType.MODEL_VERSION -> onModelVersionSelected(optionItem)
                            else -> {}
                        }
                    },
                style = TextStyle.body
            )
        }
    }
}
