/*
 * Draws the payment information card and picks its content from the dashboard state subtype.
 * Subtitled shows the payment icon with a title and subtitle taken from state.info. Loading shows
 * the same layout with blank strings while redacted. Menu shows a success icon and a title, but
 * only when its item is a PaymentInformationItem.
 */
package dashboard.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import app.account.ui.DashboardState
import app.account.ui.PaymentInformationItem
import app.graphql3.CarStringResources
import dashboard.toResId
import theme.color
import theme.style

// ========================================
// Payment Information View (資金情報)
// ========================================

@Composable
fun DashboardPaymentInformationView(
    state: DashboardState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val isLoading = state is DashboardState.Loading
    DashboardContentfulItem(
        contentAction = ContentAction.Success,
        isLoading = isLoading,
        modifier = modifier,
        onClick = onClick
    ) {
        // A state that matches no branch, or a branch whose data is null, leaves the card body
        // empty while the clickable item still renders.
        when (state) {
            is DashboardState.Subtitled -> {
                val info = state.info
                if (info != null) {
                    // Each of info.title and info.subtitle goes through toResId to get a resource
                    // id before stringResource resolves the text.
                    drawEmptyItemView(this, CarStringResources.payment_information_icon,
                        stringResource(toResId(info.title)),
                        stringResource(toResId(info.subtitle)))
                }
            }
            is DashboardState.Loading -> {
                // Blank placeholders keep the item's shape while it is redacted
                drawEmptyItemView(this, CarStringResources.payment_information_icon,
                    "                         ",
                    "            ",
                    isLoading = true)
            }
            is DashboardState.Menu -> {
                // Because of the safe cast, a Menu item of any other type draws nothing instead of
                // throwing.
                val item = state.item as? PaymentInformationItem
                if (item != null) {
                    SuccessContent(stringResource(toResId(item.title)))
                }
            }
        }
    }
}

/**
 * Declared on RowScope so the title can use weight(1f) to take the row's leftover width; the icon
 * and the text share the Color.color tint.
 */
@Composable
private fun RowScope.SuccessContent(title: String) {
    Icon(
        contentDescription = null,
        imageVector = ImageVector.vectorResource(CarStringResources.success_icon),
        tint = Color.color
    )
    Text(
        modifier = Modifier.weight(1f),
        text = title,
        style = TextStyle.style,
        color = Color.color
    )
}
