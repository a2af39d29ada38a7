package app.text

import androidx.compose.runtime.Composable
import ui.list.SectionHeader

/** A header over a block of the map info. */
@Composable
fun HeaderText(text: String) = SectionHeader(text)
