package app.animation.values

import androidx.compose.ui.graphics.Color
import theme.accent
import theme.background

/**
 * The navigation bar's container: the screen's background, or the accent colour on staging.
 */
val Color.Companion.NavigationBarContainer: Color get() = Color.background
val Color.Companion.StagingNavigationBarContainer: Color get() = Color.accent
