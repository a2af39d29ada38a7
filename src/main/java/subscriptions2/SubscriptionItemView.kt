/*
 * Draws one subscription as a clickable elevated card. renderItem makes the whole card report a
 * click with its item, puts the details on the left and a chevron on the right, and hands the
 * image and text to renderDetails. renderDetails shows an optional image, a one-line title and
 * subtitle, and an optional detail line.
 */
package subscriptions2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.PricingColors
import theme.itemDetail
import theme.itemSpacing
import theme.itemSubtitle
import theme.itemTitle
import theme.textPrimary
import theme.textSecondary
import app.ui.components.renderImage
import app.ui.surface.ElevatedSurface
import app.ui.surface.Elevation
import subscription.cancel.SubscriptionListItem

/**
 * The modifier parameter is applied to the text column, not the outer Row; renderItem passes none,
 * so the default is used.
 */
@Composable
private fun renderDetails(item: SubscriptionListItem, modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is drawn only when imageUrl is non-null, and no space is reserved for it, so
        // the text starts further left without it.
        item.imageUrl?.run {
            renderImage(this, modifier = Modifier.padding(vertical = 8.dp, horizontal = 4.dp), size = 56.dp)
        }
        Column(modifier = modifier) {
            // Each text line is capped at one line with an ellipsis, so long values cannot make
            // the card taller.
            Text(
                item.title,
                color = Color.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle.itemTitle
            )
            Text(
                item.subtitle,
                color = Color.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle.itemSubtitle
            )
            // The detail line is drawn only when detail is non-null, and it is highlighted instead
            // of secondary-colored while isPendingCancellation is true.
            item.detail?.run {
                Text(
                    text = this,
                    color = if (item.isPendingCancellation) PricingColors.highlight else Color.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle.itemDetail
                )
            }
        }
    }
}

/**
 * The click handler sits on the caller's modifier after fillMaxWidth, so the whole card is
 * clickable and the callback gets the same item that was drawn.
 */
@Composable
fun renderItem(
    itemViewState: SubscriptionListItem,
    modifier: Modifier = Modifier,
    onItemClicked: (SubscriptionListItem) -> Unit
) =
    ElevatedSurface(modifier.fillMaxWidth().clickable { onItemClicked(itemViewState) }, Elevation.TWO) {
        // SpaceBetween pushes the chevron to the right edge whatever the width of the details.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            renderDetails(itemViewState)
            // The chevron has no content description; its test tag adds the item id, so id 7 gives
            // "ChevronSubscription7".
            Icon(
                Icons.Filled.ChevronRight,
                contentDescription = null,
                modifier = Modifier.testTag("ChevronSubscription${itemViewState.id}").padding(start = 4.dp),
                tint = Color.textPrimary
            )
        }
    }
