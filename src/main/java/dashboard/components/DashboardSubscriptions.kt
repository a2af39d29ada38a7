/*
 * Draws the subscriptions card on the dashboard: a leading success icon, then a title and a
 * caption, inside a clickable item marked as a success action. One Loading check drives redaction
 * of the card, the icon slot and both texts, so while the state is Loading every part shows its
 * placeholder look instead of content.
 */
package dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.account.ui.DashboardState
import app.torsavik.RedactableText
import app.graphql3.CarStringResources
import app.resources2.ResourceIds
import app.ui.redactable.RedactableView
import theme.caption
import theme.color
import theme.dp
import theme.secondaryColor
import theme.style

// ========================================
// サブスクリプションView
// ========================================

@Composable
fun DashboardSubscriptionsView(
    state: DashboardState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Only the Loading subtype hides content; every other state renders the same fixed title and
    // subtitle, which take no data from the state.
    val isLoading = state is DashboardState.Loading
    DashboardContentfulItem(
        actionType = ContentAction.Success,
        redacted = isLoading,
        modifier = modifier,
        onClick = onClick
    ) {
        // The icon has no content description, so accessibility services skip it and rely on the
        // title text beside it.
        RedactableView(
            redacted = isLoading,
            modifier = Modifier.width(Dp.dp),
            content = {
                Icon(
                    contentDescription = null,
                    imageVector = ImageVector.vectorResource(CarStringResources.success_icon)
                )
            }
        )

        // The 8 dp start padding separates the text from the icon, and weight 1f lets the column
        // fill the rest of the row.
        Column(
            modifier = Modifier.weight(1f).padding(start = 8.dp),
            verticalArrangement = Arrangement.Center
        ) {
            RedactableText(
                stringResource(ResourceIds.subscriptions_title),
                contentColor = Color.color,
                style = TextStyle.style,
                redact = isLoading
            )
            RedactableText(
                stringResource(ResourceIds.subscriptions_subtitle),
                contentColor = Color.secondaryColor,
                style = TextStyle.caption,
                redact = isLoading
            )
        }
    }
}
