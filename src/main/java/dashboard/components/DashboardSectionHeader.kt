/*
 * Shows a section title in the shared heading style, stretched to full width after whatever
 * modifier the caller passes has been applied.
 */
package dashboard.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import theme.headingStyle

@Composable
fun DashboardSectionHeader(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        style = TextStyle.headingStyle,
        modifier = modifier.fillMaxWidth(),
    )
}
