package app.spark

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import theme.accent
import theme.onAccent

/**
 * The design system's colours outside a Material theme (the widget's Glance views), coloured from
 * the same tokens as designsystem.AppTheme.
 */
object SparkTheme {
    fun colors(): ColorScheme = lightColorScheme(primary = Color.accent, onPrimary = Color.onAccent)
}
