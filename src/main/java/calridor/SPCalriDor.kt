/*
 * A label row with any composable in its trailing slot, in body text of the primary content
 * colour.
 */
package calridor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import theme.body
import theme.contentPrimary
import theme.defaultSpacing

/** A row with a label at the start and its content at the end. */
@Composable
fun SPCalriDor(
    label: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dp.defaultSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weighted, the label takes the width the content leaves, so the content keeps its own
        // size.
        Text(text = label, modifier = Modifier.weight(1f), color = Color.contentPrimary, style = TextStyle.body)
        // Content is emitted inside the Row, after the label.
        content()
    }
}
