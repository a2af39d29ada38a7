package app.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The screen-height fraction (app.ui.util) under the package the address form imports. */
@Composable
fun screenHeightFraction(fraction: Float): Dp = app.ui.util.screenHeightFraction(fraction)
