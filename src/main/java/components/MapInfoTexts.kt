package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.body
import theme.textPrimary
import ui.list.SectionHeader

/** A section's title, as the map info's blocks head their rows. */
@Composable
fun SectionTitle(text: String) = SectionHeader(text)

/** Body text in the given [style]. */
@Composable
fun BodyText(text: String, style: TextStyle = TextStyle.body) = Text(text = text, color = Color.textPrimary, style = style)
