/*
 * Composes a search field above its results. The typed text lives in local state, and each edit is
 * stored there and also passed to updateSearch. Results come back from the caller through
 * searchItemViewStates. A tap hands the whole SearchLocation to selectSearchResult, and the close
 * button only calls onClose.
 */
package app.pelvanex.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.spark.buttons.SparkIconButton
import charging.locations.list.SearchLocation
import charging.locations.list.SearchState
import kotlinx.collections.immutable.ImmutableList
import theme.screenPadding

/**
 * A place search: the typed text with [searchHint] as its hint and a close button, a progress bar
 * while [loading], and the places found, each picked with a tap.
 */
@Composable
fun SearchView(
    searchState: SearchState,
    searchItemViewStates: ImmutableList<SearchLocation>,
    searchHint: String,
    loading: Boolean,
    onClose: () -> Unit,
    updateSearch: (String) -> Unit,
    selectSearchResult: (SearchLocation) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The text is keyed on searchState, so a new search state resets the field to empty, and
    // updateSearch is not called for that reset.
    var text by remember(searchState) { mutableStateOf("") }
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Each keystroke updates the local text first and then calls updateSearch with the
            // whole new text.
            TextField(
                value = text,
                onValueChange = { text = it; updateSearch(it) },
                placeholder = { Text(searchHint) },
                singleLine = true,
                modifier = Modifier.weight(1f),
            )
            SparkIconButton(Icons.Filled.Close, onClick = onClose)
        }
        // The progress bar appears above the results without replacing them, so the results
        // already shown stay visible while loading.
        if (loading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        searchItemViewStates.forEach { place ->
            Column(modifier = Modifier.fillMaxWidth().clickable { selectSearchResult(place) }.padding(Dp.screenPadding)) {
                Text(place.name)
                // A place with an empty description shows its name alone.
                if (place.description.isNotEmpty()) Text(place.description)
            }
        }
    }
}
