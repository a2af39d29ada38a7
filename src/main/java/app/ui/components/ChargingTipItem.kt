/*
 * Draws one checklist entry as a row of a filled check-circle icon and body text, both in the
 * theme's textPrimary color and centred vertically.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import theme.body
import theme.itemSpacing
import theme.textPrimary

/** One tip of a charging checklist: a check mark and the tip's text. */
@Composable
fun ChargingTipItem(text: String, modifier: Modifier = Modifier) {
    // The icon and the text sit itemSpacing apart.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription, accessibility services skip the icon and read only the
        // tip's text.
        Icon(Icons.Filled.CheckCircle, contentDescription = null, tint = Color.textPrimary)
        Text(text = text, color = Color.textPrimary, style = TextStyle.body)
    }
}
