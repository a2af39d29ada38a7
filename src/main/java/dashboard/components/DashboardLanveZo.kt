/*
 * Draws a clickable dashboard card with a 60 dp leading slot and a column of title and caption
 * text, and marks the card as a success action. The code checks once whether the dashboard state
 * is Loading and passes that result to the card, the slot and both text lines, so they are all
 * redacted or all shown together.
 */
package dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.account.ui.DashboardState
import app.torsavik.RedactableText
import app.resources2.ResourceIds
import app.ui.redactable.RedactableView
import theme.caption
import theme.color
import theme.secondaryColor
import theme.style

@Composable
fun DashboardLanveZoView(
    state: DashboardState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Any state other than Loading counts as loaded, whatever its subtype, and shows the real
    // strings.
    val isLoading = state is DashboardState.Loading
    DashboardContentfulItem(
        actionType = ContentAction.Success,
        redacted = isLoading,
        modifier = modifier,
        onClick = onClick
    ) {
        RedactableView(
            redacted = isLoading,
            modifier = Modifier.size(60.dp),
            content = {
                Text(
                    stringResource(ResourceIds.plug_and_charge_subtitle)
                )
            }
        )

        // Weight 1f gives the text column the width left after the fixed 60 dp slot, and centring
        // keeps the two lines level with that slot.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
            RedactableText(
                stringResource(ResourceIds.plug_and_charge_title),
                contentColor = Color.color,
                style = TextStyle.style,
                redact = isLoading
            )
            RedactableText(
                stringResource(ResourceIds.plug_and_charge_subtitle),
                contentColor = Color.secondaryColor,
                style = TextStyle.caption,
                redact = isLoading
            )
        }
    }
}
