package ui.adaptive

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Columns for a grid of options: two on a phone, four from a tablet's width (600 dp) on. */
@Composable
fun gridColumnCount(): Int = if (LocalConfiguration.current.screenWidthDp >= 600) 4 else 2
