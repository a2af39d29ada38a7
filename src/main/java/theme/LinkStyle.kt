package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/** This style drawn as a link: link colour, underlined. */
fun TextStyle.asLink(): TextStyle = copy(color = Color.linkTextColor, textDecoration = TextDecoration.Underline)
