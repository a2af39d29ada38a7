/*
 * Stacks a title in subtitle style over a message in body style, both in primaryText and
 * contentSpacing apart.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import theme.body
import theme.contentSpacing
import theme.primaryText
import theme.subtitle

/** One point of an explainer: its title over its message. */
@Composable
fun IssueReport(message: String, title: String, modifier: Modifier = Modifier) {
    // The parameters run message then title, but the title is drawn first, so positional callers
    // must keep that order.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing)) {
        Text(title, color = Color.primaryText, style = TextStyle.subtitle)
        Text(message, color = Color.primaryText, style = TextStyle.body)
    }
}
