/*
 * Shows the given items in a lazily built column that fills its space, and hands each row's clicks
 * to the caller's callback.
 */
package ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.model.ListItemContent
import kotlinx.collections.immutable.ImmutableList
import theme.contentPadding

/** The screen's rows, one [ListItem] each, in the order given. */
@Composable
fun ItemList(
    items: ImmutableList<ListItemContent>,
    onItemClick: (ListItemContent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Dp.contentPadding (16 dp) serves both as the padding around the list and as the gap between
    // rows.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(Dp.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.contentPadding),
    ) {
        // Keys come from dataModelInfo.id, so ids must be unique within the list; a duplicate key
        // makes LazyColumn throw.
        items(items, key = { it.dataModelInfo.id }) { item ->
            ListItem(item, onItemClicked = onItemClick)
        }
    }
}
