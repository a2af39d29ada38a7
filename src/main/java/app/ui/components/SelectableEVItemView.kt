/*
 * Draws a selectable entry for an electric vehicle: a toggle button around a row with the name
 * above the make on the left and one tinted icon per connector type on the right. The entry holds
 * no state; the caller owns the selected flag and gets clicks through onSelected, and the two
 * private helpers only lay out what they are given.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.charging6.SocketType
import app.spark.buttons.SPToggleButton
import app.util2.toLabelRes
import theme.body
import theme.connectorIconSize
import theme.primaryContent
import kotlinx.collections.immutable.ImmutableList

@Composable
fun SelectableEVItemView(
    selected: Boolean,
    name: String,
    make: String,
    connectors: ImmutableList<SocketType>,
    modifier: Modifier = Modifier,
    onSelected: () -> Unit
) {

    // The selected flag goes straight to checked, so the shown state changes only when the caller
    // passes a new value.
    SPToggleButton(checked = selected, onClick = onSelected, modifier = modifier) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A weight of 1f gives the text whatever width the icons leave, so a long name is cut
            // short with an ellipsis instead of pushing the icons out.
            EVItemInfoText(
                title = name,
                subtitle = make,
                modifier = Modifier.weight(1f)
            )

            // IntrinsicSize.Min sizes this row to its children's minimum width. Each icon has a
            // fixed width, so three connectors take three icon widths.
            ConnectorImages(
                connectors = connectors,
                modifier = Modifier.width(IntrinsicSize.Min)
            )

        }

    }

}

@Composable
private fun ConnectorImages(
    connectors: ImmutableList<SocketType>,
    modifier: Modifier = Modifier
) {

    Row(
        modifier = modifier
    ) {

        // An empty list draws no icons. Width is set before padding, so the 8 dp inset comes out
        // of the icon size rather than adding to it.
        connectors.forEach { connector ->

            Image(
                painter = painterResource(connector.toLabelRes()),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentHeight()
                    .width(Dp.connectorIconSize)
                    .padding(8.dp),
                colorFilter = ColorFilter.tint(Color.primaryContent)
            )

        }

    }

}

@Composable
private fun EVItemInfoText(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier
    ) {
        // Both lines keep to a single line and share one style and colour, so the name and the
        // make differ only in their order.
        Text(
            text = title,
            color = Color.primaryContent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle.body
        )
        Text(
            text = subtitle,
            color = Color.primaryContent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle.body
        )
    }

}
