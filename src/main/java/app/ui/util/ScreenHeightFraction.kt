package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The given fraction of the screen's height.
 */
@Composable
fun screenHeightFraction(fraction: Float): Dp = (LocalConfiguration.current.screenHeightDp * fraction).dp
