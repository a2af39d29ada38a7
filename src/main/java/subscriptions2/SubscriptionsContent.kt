package subscriptions2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import subscription.cancel.SubscriptionsData
import subscription.cancel.SubscriptionsViewState
import theme.body
import theme.itemSpacing
import theme.itemTitle
import theme.screenPadding
import theme.textPrimary
import theme.textSecondary

/**
 * The subscriptions list: the subtitle, then the active section, whose rows open the subscription,
 * and the available section, whose rows open the offer. Each callback gets the row's id.
 */
@Composable
fun SubscriptionsContent(
    subscriptionsData: SubscriptionsData,
    onItemClicked: (String) -> Unit,
    onPendingItemClicked: (String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
    ) {
        item { Text(subscriptionsData.subtitle, color = Color.textSecondary, style = TextStyle.body) }
        section(subscriptionsData.activeSubscriptions, onPendingItemClicked)
        section(subscriptionsData.availableSubscriptions, onItemClicked)
    }
}

/** A section's header, then its rows, or its no-subscriptions text when it has none. */
private fun LazyListScope.section(section: SubscriptionsViewState, onClick: (String) -> Unit) {
    item { Text(section.header, color = Color.textPrimary, style = TextStyle.itemTitle) }
    if (section.subscriptions.isEmpty()) {
        item { Text(section.noSubscriptionsText, color = Color.textSecondary, style = TextStyle.body) }
    }
    items(section.subscriptions) { item -> renderItem(item) { onClick(it.id) } }
}
