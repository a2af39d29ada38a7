package dashboard.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal sealed class SharedDashboardState {
    /**
     * Only Success and Warning carry an icon. Content, Unknown and Empty return null.
     */
    fun painter(): ImageVector? {
        return when (this) {
            is Success -> l0.w_2.a(g0.c_2.c_3.a)
            is Warning -> i0.e_2.a(g0.b_2.a)
            is Content, Unknown, Empty -> null
        }
    }

    object Unknown : SharedDashboardState()

    class Content(
        val content: @Composable () -> Unit,
    ) : SharedDashboardState()

    object Success : SharedDashboardState()

    object Warning : SharedDashboardState()

    object Empty : SharedDashboardState()
}
