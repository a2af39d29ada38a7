/*
 * Draws one full-width list row of body text between two icons, inset by the screen padding.
 */
package listitems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import theme.body
import theme.primaryText
import theme.screenPadding
import theme.smallSpacing

/** A list row of body text between a leading and a trailing icon. */
@Composable
fun body2(text: String, leadingIcon: ImageVector, trailingIcon: ImageVector, modifier: Modifier = Modifier) {
    // fillMaxWidth and padding are chained after the caller's modifier, so they apply inside
    // whatever that modifier sets.
    Row(
        modifier = modifier.fillMaxWidth().padding(Dp.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(Dp.smallSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(leadingIcon, contentDescription = null)
        // weight(1f) gives the text all the width the icons leave, which keeps the trailing icon
        // at the end of the row. Long text wraps instead of pushing that icon off.
        Text(text, modifier = Modifier.weight(1f), color = Color.primaryText, style = TextStyle.body)
        Icon(trailingIcon, contentDescription = null)
    }
}
