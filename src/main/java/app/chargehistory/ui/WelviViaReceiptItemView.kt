/*
 * Builds one tappable receipt row. It formats the amount and derives a row modifier that dims the
 * row, blocks taps when disabled and tags it with the id for tests. It then hands title, details,
 * price and an icon slot to WelviViaItem. The icon slot draws the image from the URL in a
 * fixed-size box and, for discounted rows that are enabled, overlays a tinted discount badge near
 * the top-start corner.
 */
package app.chargehistory.ui

import theme.badgeSize
import theme.iconSize
import app.money.Money
import app.money.formatMoney
import app.resources.R
import theme.PricingColors
import app.ui.components.renderImage
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun WelviViaReceiptItem(
    title: String,
    details: String,
    amount: Money,
    id: String,
    iconUrl: String,
    isDisabled: Boolean,
    hasDiscount: Boolean,
    onSelected: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val formattedPrice = amount.formatMoney()
    // A disabled row is drawn at 0.6 alpha and its click handler is switched off, so onSelected
    // only fires for enabled rows.
    val rowModifier = modifier
        .alpha(if (isDisabled) 0.6f else 1f)
        .clickable(enabled = !isDisabled, onClick = { onSelected() })
        .testTag(id)
    WelviViaItem(
        title,
        details,
        formattedPrice,
        modifier = rowModifier,
        icon = {
            val badgeOffset = Dp.badgeSize
            Box(
                modifier = Modifier.size(Dp.iconSize),
                contentAlignment = Alignment.TopStart,
            ) {
                renderImage(
                    url = iconUrl,
                    modifier = Modifier.padding(4.dp),
                )
                // A disabled row shows no badge even when hasDiscount is true.
                if (hasDiscount && !isDisabled) {
                    // The offset moves the badge half its size right and up from the box's
                    // top-start. For example, a 16 dp badge is shifted by x = 8 dp and y = -8 dp.
                    // Its test tag is the row id followed by "-DiscountBadgeTestTag".
                    Image(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_discount_badge),
                        contentDescription = null,
                        modifier = Modifier
                            .size(badgeOffset)
                            .testTag(id + "-DiscountBadgeTestTag")
                            .offset(x = badgeOffset / 2, y = (-badgeOffset / 2)),
                        colorFilter = ColorFilter.tint(PricingColors.outlineHighEmphasis),
                    )
                }
            }
        },
    )
}
