/*
 * Shows a scrolling list of electric vehicle options under a sticky header and lets the user pick
 * one by id. SelectEVView builds a LazyColumn and hands its content to populateEVList. That
 * function pins a header, made of a title, info text and a fading spacer, and then adds one
 * EVOption row per state. Selection is not stored here: each row reports its id through
 * onEVSelected, and the highlight changes only when the caller passes states with updated
 * isSelected.
 */
package evdetro

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.spark.buttons.SPToggleButton
import modifiers.brushBackground
import theme.accent
import theme.body
import theme.borderWidth
import theme.contentPadding
import theme.headerBackground
import theme.heading
import theme.optionBackground
import theme.spacing
import theme.textPrimary
import ev.vehicles.SelectEVViewState

/**
 * Draws one option as a full-width toggle. A selected row gets a half-transparent accent fill and
 * an accent border. An unselected row gets the option background and a transparent border of the
 * same width, so its size does not change between states.
 */
@Composable
private fun EVOption(evOption: SelectEVViewState, onSelected: (String) -> Unit) {
    SPToggleButton(
        checked = evOption.isSelected,
        onClick = { onSelected(evOption.id) },
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(
            if (evOption.isSelected) Color.accent.copy(alpha = 0.5f) else Color.optionBackground
        ),
        border = BorderStroke(Dp.borderWidth, if (evOption.isSelected) Color.accent else Color.Transparent),
        content = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
                Text(text = evOption.modelAndVersion, color = Color.textPrimary, style = TextStyle.body)
                // SpaceBetween pushes the connectors to the left edge and the model dates to the
                // right.
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(text = evOption.connectors, color = Color.textPrimary, style = TextStyle.body)
                    Text(text = evOption.modelDates, color = Color.textPrimary, style = TextStyle.body)
                }
            }
        }
    )
}

/**
 * The opaque header background hides rows that scroll beneath the sticky header.
 */
@Composable
private fun HeaderView(title: String, subtitle: String, modifier: Modifier = Modifier) {
    Column(modifier = Modifier.background(Color.headerBackground).fillMaxWidth(), horizontalAlignment = Alignment.Start) {
        Text(text = title, color = Color.textPrimary, style = TextStyle.heading)
        Text(text = subtitle, color = Color.textPrimary, style = TextStyle.body)
    }
}

/**
 * The caller's modifier is applied first, then the test tag UI tests use to find the list, full
 * width, wrapped height and content padding.
 */
@Composable
fun SelectEVView(
    model: String,
    infoText: String,
    evOptions: List<SelectEVViewState>,
    onEVSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.testTag("Vehicle options list").fillMaxWidth().wrapContentHeight().padding(Dp.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.spacing)
    ) { populateEVList(evOptions, model, infoText, onEVSelected) }
}

/**
 * stickyHeader is an experimental foundation API, so it needs this opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.populateEVList(evOptions: List<SelectEVViewState>, model: String, infoText: String, onEVSelected: (String) -> Unit) {
    stickyHeader {
        HeaderView(model, infoText)
        // Fades the header background out over the list below it.
        Spacer(
            Modifier.height(Dp.spacing).fillMaxWidth().brushBackground(
                Brush.verticalGradient(
                    0.0f to Color.headerBackground,
                    0.5f to Color.headerBackground.copy(alpha = 0.5f),
                    1.0f to Color.Transparent
                )
            )
        )
    }
    // Rows are created by index with no key, so a row's identity follows its position rather than
    // its option id.
    items(evOptions.size) { EVOption(evOptions.get(it), onEVSelected) }
}
