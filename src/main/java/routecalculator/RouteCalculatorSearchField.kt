/*
 * Draws one route-calculator search field as a clickable card: a search icon, the current text on
 * one ellipsized line, and trailing icon buttons. It keeps no state; the caller supplies
 * searchText and gets every tap through callbacks, with index echoed back so one handler can serve
 * several fields.
 */
package routecalculator

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.spark.buttons.SPIconButton
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import theme.SparkShapes
import theme.bodyMedium
import theme.border
import theme.borderWidth
import theme.iconSize
import theme.neutral10
import theme.neutral100

/**
 * Each callback that takes an Int receives this field's index unchanged; for index 1, a clear tap
 * calls didClearSearchFieldAction(1).
 */
@Composable
fun RouteCalculatorSearchField(
    searchText: String,
    textColor: Color,
    index: Int,
    didClearSearchFieldAction: (Int) -> Unit,
    didTapCurrentLocation: () -> Unit,
    showCurrentLocation: Boolean,
    modifier: Modifier = Modifier,
    didTapSearchField: (Int) -> Unit,
) {
    // The whole card is clickable, so taps anywhere outside the icon buttons go to
    // didTapSearchField; the caller's modifier comes first and fillMaxWidth is chained after it.
    Card(
        onClick = {
            didTapSearchField(index)
        },
        modifier = modifier.fillMaxWidth(),
        shape = SparkShapes.mediumPlus,
        colors = CardDefaults.cardColors(containerColor = Color.neutral10),
        border = BorderStroke(Dp.borderWidth, Color.border)
    ) {
        // SpaceBetween has little effect here because the text's weight(1f) takes all leftover
        // width, which pushes the button group to the end and truncates long text with an
        // ellipsis.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading icon
            Icon(
                imageVector = Icons.Filled.Search,
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        end = 4.dp
                    )
                    .size(Dp.iconSize),
                tint = Color.neutral100
            )

            // Search text
            Text(
                text = searchText,
                modifier = Modifier.weight(1f),
                color = textColor,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle.bodyMedium
            )

            Row(
                horizontalArrangement = Arrangement.Center,
            ) {
                // When showCurrentLocation is false the location button is left out entirely, so
                // only the clear button remains and the text gets the freed width.
                if (showCurrentLocation) {
                    SPIconButton(
                        rememberVectorPainter(Icons.Filled.MyLocation),
                        contentColor = Color.neutral100,
                        onClick = didTapCurrentLocation
                    )
                }
                // The clear button is always shown, even when searchText is empty, and its lambda
                // captures index for the callback.
                SPIconButton(
                    rememberVectorPainter(Icons.Filled.Cancel),
                    contentColor = Color.neutral100,
                    onClick = { didClearSearchFieldAction(index) }
                )
            }
        }
    }
}
