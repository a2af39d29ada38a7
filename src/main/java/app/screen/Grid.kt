/*
 * Lays items out in rows of a fixed column count. Each row is split into equal-weight cells
 * separated by spacing gaps. A short last row is padded with empty weighted cells, so its items
 * keep the same width as full rows.
 */
package app.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun <T> Grid(
    items: ImmutableList<T>,
    columns: Int,
    modifier: Modifier = Modifier,
    spacing: Dp = 16.dp,
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    itemContent: @Composable BoxScope.(T) -> Unit
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(spacing)) {
        // chunked splits the list into rows, so seven items in three columns become rows of 3, 3
        // and 1; columns must be positive or chunked throws.
        items.chunked(columns).forEach { rowItems ->
            GridRow(rowItems.toImmutableList(), spacing, columns, itemContent, alignment)
        }
    }
}

@Composable
private fun <T> GridRow(
    items: ImmutableList<T>,
    spacing: Dp,
    columns: Int,
    content: @Composable BoxScope.(T) -> Unit,
    alignment: Alignment.Vertical = Alignment.CenterVertically
) {
    // The number of empty cells needed, for example 3 columns and 1 item gives 2; it is 0 for full
    // rows.
    val missing = remember(columns, items.size) { columns - items.size }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each cell has weight 1 and is aligned by the caller's alignment, overriding the Row's
        // centered default.
        items.forEachIndexed { index, item ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .align(alignment),
                contentAlignment = Alignment.Center
            ) {
                content(item)
            }
            // A gap follows every item except one in the last column; in a short row the last item
            // still gets a gap before the padding cells.
            if (index != columns - 1) {
                Spacer(Modifier.width(spacing))
            }
            // Pad a short last row with empty cells so items keep the column width
            if (index == items.size - 1) {
                repeat(missing) { itr ->
                    Spacer(Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                    )
                    // With 1 item in 3 columns the row becomes item, gap, empty, gap, empty, which
                    // matches the three cells and two gaps of a full row.
                    if (itr != missing - 1) {
                        Spacer(Modifier.width(spacing))
                    }
                }
            }
        }
    }
}
