/*
 * Draws one search result row with two separate tap targets, the row and a directions button, and
 * each passes the same SearchLocation back.
 */
package app.pelvanex.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Directions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.spark.buttons.SPIconButton
import charging.locations.list.SearchLocation
import theme.body
import theme.captionStyle
import theme.iconPrimary
import theme.secondaryContent

/**
 * One place of a search's results: its name over its description. A tap on the row calls
 * [onLocationClick]; the trailing button calls [onRouteToHereClick].
 */
@Composable
fun SearchLocationItem(
    searchLocation: SearchLocation,
    onLocationClick: (SearchLocation) -> Unit,
    onRouteToHereClick: (SearchLocation) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onLocationClick(searchLocation) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the texts all the width the button leaves, so a long name wraps instead
        // of pushing the button off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = searchLocation.name, style = TextStyle.body)
            // The description line is always shown, even when it is empty.
            Text(text = searchLocation.description, style = TextStyle.captionStyle, color = Color.secondaryContent)
        }
        // The button consumes its own tap, so routing from here does not also fire the row's
        // onLocationClick.
        SPIconButton(imageVector = Icons.Filled.Directions, tint = Color.iconPrimary, onClick = { onRouteToHereClick(searchLocation) })
    }
}
