/*
 * Stacks a feature's title over its description in a full-width column: the title in headingSmall,
 * the description in bodySmall, both in textPrimary.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theme.bodySmall
import theme.headingSmall
import theme.textPrimary

/**
 * One feature of the sign-in card: its title over its description.
 */
@Composable
fun featureInfoItem(content: String, title: String, modifier: Modifier = Modifier) {
    // fillMaxWidth is added after the caller's modifier, so the column always takes the full width
    // offered to it. The title and description sit 4 dp apart.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = title, style = TextStyle.headingSmall, color = Color.textPrimary)
        Text(text = content, style = TextStyle.bodySmall, color = Color.textPrimary)
    }
}
