package checkout

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/**
 * The appearance the app's theme takes: dark when the system is in night mode.
 */
class CheckoutStore {
    @Composable
    fun appearance(): Boolean = isSystemInDarkTheme()
}
