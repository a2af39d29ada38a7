/*
 * Draws one full-width dashboard row as a Surface whose caller-supplied content is followed by a
 * trailing element chosen from the ContentAction. The redacted flag does two jobs: it turns off
 * clicks, and it is passed to the RedactableView that wraps the trailing icon.
 */
package dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.redactable.RedactableView
import theme.AppShapes
import theme.itemBackground
import theme.itemContent
import theme.itemIconSize
import theme.itemPadding

@Composable
fun DashboardContentfulItem(
    actionType: ContentAction,
    redacted: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(Dp.itemPadding),
    contentColor: Color = Color.itemContent,
    content: @Composable RowScope.() -> Unit
) {
    // The item is not clickable while redacted or when it carries no action.
    val clickEnabled =
        redacted.not() && actionType != ContentAction.Unknown
    // onClick is always passed to the Surface, and only clickEnabled decides whether a tap reaches
    // it.
    Surface(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
        enabled = clickEnabled,
        shape = AppShapes.item,
        color = Color.itemBackground,
    ) {
        // The caller's content and the trailing action share one row, 8dp apart and centred
        // vertically, so the action always comes after whatever content() lays out.
        Row(
            modifier = Modifier.padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
            // A Content action supplies its own composable, which is drawn in this row scope
            // instead of an icon, and Unknown adds nothing.
            when (actionType) {
                ContentAction.Empty, ContentAction.Warning, ContentAction.Success -> {
                    // painter() may return null, and then these three states draw no icon at all.
                    actionType.painter()?.let { painter ->
                        RedactableView(
                            redacted = redacted,
                            modifier = Modifier.size(Dp.itemIconSize)
                        ) {
                            // The icon has no content description, so accessibility services treat
                            // it as decorative. Its tint follows contentColor, which defaults to
                            // the item content colour.
                            Icon(
                                imageVector = painter,
                                contentDescription = null,
                                tint = contentColor
                            )
                        }
                    }
                }
                is ContentAction.Content -> actionType.content()
                is ContentAction.Unknown -> {}
            }
        }
    }
}
