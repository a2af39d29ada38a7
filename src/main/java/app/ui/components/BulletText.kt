/*
 * Lays out one bulleted line as a row of two body-styled texts: the bullet glyph, then the
 * caller's text.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import theme.body
import theme.contentSpacing

/** One line of a bulleted list: a bullet, then [text]. */
@Composable
fun BulletText(text: String, modifier: Modifier = Modifier) {
    // The bullet and the text sit contentSpacing apart, and the caller's modifier goes on the row.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(Dp.contentSpacing)) {
        Text(text = "\u2022", style = TextStyle.body)
        Text(text = text, style = TextStyle.body)
    }
}
