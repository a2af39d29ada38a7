package app.spacing

import androidx.compose.ui.unit.Dp
import theme.contentPadding as themeContentPadding
import theme.itemSpacing as themeItemSpacing

// The theme's spacings under the package the map info imports them from.
val Dp.Companion.contentPadding: Dp get() = Dp.themeContentPadding
val Dp.Companion.itemSpacing: Dp get() = Dp.themeItemSpacing
