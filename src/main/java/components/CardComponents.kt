package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.StackedButtons
import theme.bodyStyle
import theme.highlight

/** Two stacked buttons; each shows only with its title and action. */
@Composable
fun stackedButtons(
    title1: String?,
    title2: String?,
    action1: (() -> Unit)?,
    action2: (() -> Unit)?,
    modifier: Modifier = Modifier,
) = StackedButtons(title1, title2, action1, action2, modifier)

/** Body text in the highlight colour. */
@Composable
fun HighlightedText(text: String, textAlign: TextAlign) =
    Text(text, color = Color.highlight, textAlign = textAlign, style = TextStyle.bodyStyle)
