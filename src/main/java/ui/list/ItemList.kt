package ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.model.ListItemContent
import kotlinx.collections.immutable.ImmutableList
import theme.contentPadding

/**
 * The selectable rows of the map style and avatar screens, one [ListItem] each.
 */
@Composable
fun ItemList(items: ImmutableList<ListItemContent>, onItemClick: (ListItemContent) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(Dp.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.contentPadding),
    ) {
        items(items, key = { it.dataModelInfo.id }) { item ->
            ListItem(item, Modifier.fillMaxWidth(), onItemClicked = onItemClick)
        }
    }
}

// The rows' flags under the names the row reads: its trailing icon is the chevron.
internal val app.model.ListItemDataModelInfo.showIcon: Boolean get() = showChevron
