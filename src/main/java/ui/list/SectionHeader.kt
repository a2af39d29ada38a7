package ui.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.sectionHeader
import theme.textPrimary

/** A list section's title. */
@Composable
fun SectionHeader(title: String, modifier: Modifier = Modifier) =
    Text(text = title, modifier = modifier, color = Color.textPrimary, style = TextStyle.sectionHeader)
