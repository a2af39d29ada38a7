package subscriptions2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.models.TsAndCsViewState
import subscription.cancel.SubscriptionData
import theme.accent
import theme.body
import theme.itemSpacing
import theme.itemTitle
import theme.screenPadding
import theme.textPrimary
import theme.textSecondary

/** The subscription's operator, price and period, then its dates and terms; empty lines are left out. */
@Composable
fun SubscriptionDetails(data: SubscriptionData) {
    Column(
        modifier = Modifier.padding(Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
    ) {
        Text(data.name, color = Color.textPrimary, style = TextStyle.itemTitle)
        listOf(data.price, data.duration, data.remainingUnitsText, data.endDate, data.paymentDateText, data.contractMessage)
            .filterNot { it.isNullOrEmpty() }
            .forEach { Text(it!!, color = Color.textPrimary, style = TextStyle.body) }
    }
}

/**
 * The offer's details with the terms line under them; tapping the terms' link text opens them.
 * Bottom room is left for the subscribe button, which floats over the content.
 */
@Composable
fun TsAndCsCard(subscription: SubscriptionData, tsAndCsViewState: TsAndCsViewState, onClick: () -> Unit) {
    Column(modifier = Modifier.padding(bottom = 96.dp)) {
        SubscriptionDetails(data = subscription)
        Column(modifier = Modifier.padding(horizontal = Dp.screenPadding)) {
            Text(tsAndCsViewState.heading, color = Color.textSecondary, style = TextStyle.body)
            Text(
                tsAndCsViewState.termsOfUse,
                color = Color.accent,
                style = TextStyle.body,
                modifier = Modifier.clickable(onClick = onClick),
            )
        }
    }
}
