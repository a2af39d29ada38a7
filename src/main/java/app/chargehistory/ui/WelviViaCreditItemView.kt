/*
 * Renders one charge-history row inside a grouped content box, with a leading icon, a title and
 * details column, and a right-aligned amount. WelviViaCreditItem turns a Money value into a
 * "+"-prefixed string, colors it with the credit text color and passes an Add icon into
 * WelviViaItem. WelviViaItem lays out the row and hands the title and details to the private
 * WelviViaItemText. Callers supply the icon as a composable lambda, so the row itself draws
 * nothing in the icon slot.
 */
package app.chargehistory.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.KeyboardArrowRight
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
import app.money.Money
import app.money.formatMoney
import app.torsavik.GroupedContentBox as groupedContentBox
import theme.creditText
import theme.iconSize
import theme.itemAmount
import theme.itemDetails
import theme.itemSpacing
import theme.itemTitle
import theme.primaryText
import theme.secondaryText

@Composable
fun WelviViaCreditItem(title: String, details: String, amount: Money, modifier: Modifier = Modifier) {
    // The sign is added here, not by formatMoney, so a formatted value X shows as +X; isCredit is
    // left at its default, so no trailing arrow is drawn for this row.
    WelviViaItem(
        title = title,
        details = details,
        amount = "+${amount.formatMoney()}",
        modifier = modifier,
        amountColor = Color.creditText,
        icon = { Icon(imageVector = Icons.Filled.Add, contentDescription = null) },
    )
}

@Composable
fun WelviViaItem(
    title: String,
    details: String,
    amount: String,
    modifier: Modifier = Modifier,
    amountColor: Color = Color.primaryText,
    isCredit: Boolean = false,
    icon: @Composable () -> Unit,
) {
    groupedContentBox(
        modifier = modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight makes the icon and text take only the width left after the amount and
            // spacer are measured, so a long title wraps or ellipsizes instead of pushing the
            // amount off screen.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                icon()
                WelviViaItemText(title, details)
            }
            // Keeps a fixed itemSpacing gap between the text and the amount even when the weighted
            // text fills all its space.
            Spacer(modifier = Modifier.width(Dp.itemSpacing))
            Row(
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // maxLines is 1, so the amount never wraps; only the title and details give up
                // width.
                Text(
                    text = amount,
                    color = amountColor,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = TextStyle.itemAmount,
                )
                // Trailing icon shown next to the amount
                if (isCredit) {
                    // The arrow uses the fixed iconSize and primaryText tint, whatever amountColor
                    // is.
                    Icon(
                        imageVector = Icons.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(Dp.iconSize),
                        tint = Color.primaryText,
                    )
                }
            }
        }
    }
}

@Composable
private fun WelviViaItemText(title: String, details: String, modifier: Modifier = Modifier) {
    // fillMaxWidth here fills only the width the weighted parent row leaves after the icon and
    // spacing.
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The title is capped at two lines and ends with an ellipsis when longer.
        Text(
            text = title,
            color = Color.primaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle.itemTitle,
        )
        // No maxLines is set, so details can grow to any number of lines and the ellipsis never
        // triggers from a line limit.
        Text(
            text = details,
            color = Color.secondaryText,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle.itemDetails,
        )
    }
}
