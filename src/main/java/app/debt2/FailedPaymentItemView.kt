/*
 * Draws one failed payment as a tappable list row in Jetpack Compose. FailedPaymentItemView stacks
 * the status text above a level-two surface that holds the details row and a trailing chevron. The
 * whole column is clickable and reports the payment's id. FailedPaymentDetailsItemView lays out
 * the operator logo, the headline and subheadline, and the price with its currency code, using
 * private helpers that share no state.
 */
package app.debt2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.debt.failedpayments.FailedPayment
import app.money.Money
import app.money.formatMoney
import app.slider.SPBadgedView as BadgedView
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Warning
import app.slider.Surface
import app.slider.SurfaceLevel
import theme.amountStyle
import theme.black100pct
import theme.black60pct
import theme.bodyStyle
import theme.currencyStyle
import theme.detailSpacing
import theme.itemSpacing
import app.ui.components.ElectroImageOnSurfaceView

/**
 * The optional subtitle appears above the row only when it is non-null; highlighted changes only
 * the amount's colour, from 60% black to full black.
 */
@Composable
fun FailedPaymentDetailsItemView(
    itemViewState: FailedPayment,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    highlighted: Boolean = false
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(Dp.detailSpacing), horizontalAlignment = Alignment.Start) {

        if (subtitle != null) {
            Text(subtitle, color = Color.black60pct, style = TextStyle.bodyStyle)
        }

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            OperatorIconView(
                itemViewState.logoUrl
            )

            // With weight(3f) as the only weighted child, the text column gets whatever width
            // remains after the icon and amount are measured, so the amount keeps its place at the
            // end.
            TransactionDetailsView(itemViewState = itemViewState, modifier = Modifier.weight(3f))

            TotalAmountView(
                amount = itemViewState.price,
                highlighted = highlighted,
                modifier = Modifier.align(Alignment.CenterVertically).padding(4.dp)
            )
        }
    }
}

@Composable
fun FailedPaymentItemView(
    itemViewState: FailedPayment,
    failedPaymentTapped: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The click area spans the whole column, status text included, and the callback receives only
    // paymentId, not the FailedPayment itself.
    Column(
        modifier.fillMaxWidth().clickable(onClick = { failedPaymentTapped(itemViewState.paymentId) }),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)
    ) {
        // Tagged with the payment id as a string, while the surface below is tagged with the
        // headline, so two rows with equal headlines share that tag.
        Text(itemViewState.statusText, modifier = Modifier.testTag(itemViewState.paymentId.toString()), style = TextStyle.bodyStyle)

        Surface(Modifier.testTag(itemViewState.headline), SurfaceLevel.TWO) {
            Row {
                FailedPaymentDetailsItemView(itemViewState)

                // The chevron is decorative, so its null contentDescription leaves it out of
                // accessibility announcements.
                Icon(Icons.Filled.ChevronRight, contentDescription = null)
            }
        }
    }
}



@Composable
private fun OperatorIconView(
    operatorIcon: String
) {
    // The warning badge is drawn over every logo without a condition.
    BadgedView(Icons.Filled.Warning) {
        ElectroImageOnSurfaceView(
            iconUrl = operatorIcon,
            modifier = Modifier,
            size = 56.dp
        )
    }
}


@Composable
private fun TotalAmountView(
    amount: Money,
    highlighted: Boolean,
    modifier: Modifier = Modifier
) {
    // Both lines are end-aligned, giving the formatted amount above its ISO currency code.
    Column(modifier) {

        Text(
            amount.formatMoney(),
            color = if (highlighted) Color.black100pct else Color.black60pct,
            textAlign = TextAlign.End,
            style = TextStyle.amountStyle
        )

        Text(
            amount.isoCode,
            color = Color.black60pct,
            textAlign = TextAlign.End,
            style = TextStyle.currencyStyle
        )
    }
}

@Composable
private fun TransactionDetailsView(
    itemViewState: FailedPayment,
    modifier: Modifier = Modifier
) {
    Column(modifier, horizontalAlignment = Alignment.Start) {

        // The headline is cut to one line with an ellipsis, unlike the subheadline below, which
        // may wrap.
        Text(
            itemViewState.headline,
            modifier = Modifier.padding(start = 8.dp),
            color = Color.black60pct,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle.bodyStyle
        )

        Text(
            itemViewState.subHeadline,
            modifier = Modifier.padding(start = 8.dp),
            color = Color.black60pct,
            style = TextStyle.bodyStyle
        )

    }
}
