package textcomponents

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A text in the given style. */
@Composable
fun StyledText(text: String, modifier: Modifier = Modifier, style: TextStyle) = Text(text = text, modifier = modifier, style = style)
