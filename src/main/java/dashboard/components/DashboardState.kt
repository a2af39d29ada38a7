/*
 * Models the actions a dashboard item can carry as a sealed hierarchy: singleton objects plus
 * Content, which wraps a composable lambda.
 */
package dashboard.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.OpenInNew

sealed class ContentAction {
    /**
     * Success maps to a right arrow and Warning to an open-in-new icon, both auto-mirrored for
     * right-to-left layouts; Content, Unknown and Empty return null.
     */
    fun painter(): ImageVector? {
        return when (this) {
            is Success -> Icons.AutoMirrored.Filled.KeyboardArrowRight
            is Warning -> Icons.AutoMirrored.Filled.OpenInNew
            is Content, Unknown, Empty -> null
        }
    }

    object Unknown : ContentAction()

    class Content(
        val content: @Composable () -> Unit,
    ) : ContentAction()

    object Success : ContentAction()

    object Warning : ContentAction()

    object Empty : ContentAction()
}
