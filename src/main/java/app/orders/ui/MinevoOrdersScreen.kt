/*
 * Lays out the charge-card orders in one scrolling column, each order as two text lines followed
 * by a divider. The date line and the status line each start with the title its view state
 * carries.
 */
package app.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import minevo.orders.MinevoOrderViewState
import theme.body
import theme.divider
import theme.itemSpacing
import theme.screenPadding
import theme.textPrimary

/**
 * The user's charge-card orders, one row each: the order date and the order's status.
 */
@Composable
fun MinevoOrdersScreen(orders: ImmutableList<MinevoOrderViewState>, modifier: Modifier = Modifier) {
    // The column scrolls instead of using a lazy list, so every order is composed at once, and the
    // spacing falls between every text and divider alike.
    Column(
        modifier = modifier.fillMaxSize()
            .padding(horizontal = Dp.screenPadding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
    ) {
        // An empty list leaves the column blank, and a divider follows every order, the last one
        // included.
        orders.forEach { order ->
            Text("${order.orderDateTitle}: ${order.orderDate}", color = Color.textPrimary, style = TextStyle.body)
            Text("${order.statusTitle}: ${order.statusText}", color = Color.textPrimary, style = TextStyle.body)
            HorizontalDivider(color = Color.divider)
        }
    }
}
