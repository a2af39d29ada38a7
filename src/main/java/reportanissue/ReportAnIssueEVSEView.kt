/*
 * Renders the screen for choosing which charging points an issue report is about: a heading, a
 * select-all link, one selectable card per option, and a submit button. Everything shown comes
 * from the view state passed in, and no local state is kept, so a selection changes on screen only
 * after the caller feeds back an updated state. Taps on a card, the select-all text and the button
 * are passed up through the callbacks. Each card shows its title, its sockets as icon and label
 * pairs, and a round indicator that is filled with the accent colour when selected.
 */
package reportanissue

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.issuereport.EvseOptionsViewModel.ViewState as EvseOptionsViewState
import app.issuereport.EvseOptionViewState
import app.spark.buttons.SparkCtaButton
import theme.accent
import theme.body
import theme.heading
import theme.iconSize
import theme.neutral
import theme.standardSpacing
import theme.textPrimary
import app.charging6.Socket
import app.util2.toLabelRes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Stateless card for one option; its background and indicator colour both depend on selected, so
 * one flag drives all selection styling.
 */
@Composable
fun ReportAnIssueEVSEOptionItem(
    title: String,
    selected: Boolean,
    sockets: ImmutableList<Socket>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val itemPadding = Dp.standardSpacing
    val indicatorSize = Dp.iconSize
    val accentColor = Color.accent

    // The test tag joins title and selection, e.g. "Bay 1" selected gives "Bay 1-true", so tests
    // can check both the item and its state.
    ReportAnIssueCard(
        onClick = onClick,
        modifier = modifier
            .testTag(title + "-" + selected)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = dimmedColor(accentColor, selected)),
        content = {
            Row(
                modifier = Modifier.padding(horizontal = itemPadding),
                horizontalArrangement = Arrangement.spacedBy(itemPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        text = title,
                        color = Color.textPrimary,
                        textAlign = TextAlign.Start,
                        style = TextStyle.body
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(itemPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // All sockets sit in one horizontal row, one icon and label pair each; an
                        // empty list leaves only the title.
                        sockets.forEach { socket ->
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon resource is looked up from the socket type, while the
                                // label and content description both use the type name; the tint
                                // recolours the drawable to the primary text colour.
                                Image(
                                    painter = painterResource(toLabelRes(socket.socketType)),
                                    contentDescription = socket.socketTypeName,
                                    modifier = Modifier.size(Dp.iconSize),
                                    colorFilter = ColorFilter.tint(Color.textPrimary)
                                )
                                Text(
                                    text = socket.socketTypeName,
                                    color = Color.textPrimary,
                                    style = TextStyle.body
                                )
                            }
                        }
                    }
                }
                // The weighted spacer takes all leftover width, pushing the indicator to the
                // card's end whatever the title or socket row length.
                Spacer(modifier = Modifier.weight(1f))
                // Round selection indicator
                Box(
                    modifier = Modifier
                        .size(indicatorSize)
                        .clip(CircleShape)
                        .background(if (selected) accentColor else Color.neutral)
                )
            }
        }
    )
}

/**
 * A selected card gets the given colour at 30% opacity, e.g. the accent colour becomes a light
 * wash behind the text; an unselected card is always light gray, whatever colour is passed.
 */
private fun dimmedColor(color: Color, selected: Boolean): Color {
    return if (selected) {
        color.copy(alpha = 0.3f)
    } else {
        Color.LightGray
    }
}

/**
 * Lists every option in viewState in the order given and forwards the tapped option unchanged to
 * onEVSESelected.
 */
@Composable
fun ReportAnIssueEVSEView(
    viewState: EvseOptionsViewState,
    onEVSESelected: (EvseOptionViewState) -> Unit,
    selectAllClicked: () -> Unit,
    modifier: Modifier = Modifier,
    submitClicked: () -> Unit,
) {
    Column(modifier = modifier) {
        // A weight of 1 without fill lets this section shrink to its content but never grow past
        // the space left, so the submit button below stays on screen.
        ReportAnIssueContent(
            modifier = Modifier.weight(1f, fill = false),
            content = {
                Text(text = viewState.instruction, style = TextStyle.heading)

                Row(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Pushes the select-all text to the right edge of its row.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = viewState.selectAllButtonText,
                        modifier = Modifier.clickable { selectAllClicked() },
                        color = Color.accent,
                        textAlign = TextAlign.End,
                        style = TextStyle.body
                    )
                }

                viewState.evseOptionStates.forEach { option ->
                    ReportAnIssueEVSEOptionItem(
                        title = option.title,
                        selected = option.selected,
                        sockets = option.sockets.toImmutableList(),
                        onClick = {
                            onEVSESelected(option)
                        }
                    )
                }
            }
        )

        // The submit button's enabled state comes only from viewState.submitEnabled; this view
        // never works it out from the selection.
        SparkCtaButton(
            title = viewState.submitButtonText,
            enabled = viewState.submitEnabled,
            onClick = submitClicked
        )
    }
}
