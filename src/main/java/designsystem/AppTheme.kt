package designsystem

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.accent
import theme.error
import theme.onAccent
import theme.surfaceBackground
import theme.textPrimary

/**
 * The app's one theme: Material 3 coloured from the design tokens in package theme.
 */
@Composable
fun AppTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    val colors = if (darkTheme) {
        darkColorScheme(primary = Color.accent, onPrimary = Color.onAccent, error = Color.error)
    } else {
        lightColorScheme(
            primary = Color.accent,
            onPrimary = Color.onAccent,
            background = Color.surfaceBackground,
            onBackground = Color.textPrimary,
            surface = Color.surfaceBackground,
            onSurface = Color.textPrimary,
            error = Color.error,
        )
    }
    MaterialTheme(colorScheme = colors, content = content)
}
