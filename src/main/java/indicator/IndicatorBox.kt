/*
 * Draws the given content and, when asked, a small accent dot over its top end corner.
 */
package indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.accent

/** [content] with a dot at its top end while [showIndicator] is on. */
@Composable
fun IndicatorBox(showIndicator: Boolean, content: @Composable () -> Unit) {
    Box {
        content()
        // The dot is composed after the content so it draws on top. TopEnd puts it on the right in
        // left-to-right layouts and mirrors it in right-to-left ones.
        if (showIndicator) {
            Box(Modifier.align(Alignment.TopEnd).size(8.dp).background(Color.accent, CircleShape))
        }
    }
}
