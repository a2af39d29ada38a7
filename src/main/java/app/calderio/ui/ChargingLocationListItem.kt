/*
 * Renders one charging location as a tappable row on a level-two surface. The row holds a text
 * column of title, up to three optional lines and a coloured status, and shows a favourites star
 * when showDivider is true. It keeps no state; row taps report selectionId, and star taps report
 * id with the current favourite flag.
 */
package app.calderio.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.charging6.VectorTileChargePoint as ChargingLocation
import theme.ThemeColors
import app.slider.Surface as AppSurface
import app.slider.SurfaceLevel
import theme.bodyText
import theme.heading
import theme.primaryText
import app.ui.components.FavouritesStar

@Composable
fun ChargingLocationListItem(location: ChargingLocation,
    onItemSelected: (selectionId: String) -> Unit,
    onFavouriteToggled: (id: String, isFavourite: Boolean) -> Unit,
    showDivider: Boolean,
    modifier: Modifier = Modifier
) {
    AppSurface(modifier, SurfaceLevel.TWO) {
        // The row's test tag falls back to an empty string when subtitle is null, and a tap
        // anywhere on the row reports selectionId, not id.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(location.subtitle ?: "")
                .clickable { onItemSelected(location.selectionId) }
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Taking 90% of the width leaves the rest for the star, which SpaceBetween pushes to
            // the far end.
            Column(
                Modifier
                    .testTag(location.id)
                    .fillMaxWidth(0.9f)
            ) {
                Text(text = location.title, color = Color.primaryText, style = TextStyle.heading)
                // Each optional line appears only when its value is non-null, so with all three
                // null the column shows just title and status.
                location.subtitle?.let {
                    Text(text = it, color = Color.primaryText, style = TextStyle.bodyText)
                }
                location.detail?.let {
                    Text(text = it, color = Color.primaryText, style = TextStyle.bodyText)
                }
                location.extraDetail?.let {
                    Text(text = it, color = Color.primaryText, style = TextStyle.bodyText)
                }
                // Status uses the positive colour only when isStatusPositive is true; every other
                // case gets the negative colour.
                Text(text = location.status, color = when {
                    location.isStatusPositive -> ThemeColors.positive
                    else -> ThemeColors.negative
                }, style = TextStyle.bodyText)
            }
            if (showDivider) {
                // Given only a height, this spacer has zero width in the row and adds no
                // horizontal gap.
                Spacer(modifier = Modifier.height(4.dp))
                // Top alignment here overrides the row's vertical centring for the star alone.
                Column(Modifier.align(Alignment.Top)) {
                    FavouritesStar(location.isFavourite) {
                        // Passes isFavourite as it was when the item was composed, not an inverted
                        // value.
                        onFavouriteToggled(location.id, location.isFavourite)
                    }
                }
            }
        }
    }
}
