package dashboard.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.account.ui.DashboardState as MenuEntryState

/**
 * The attribution rows' call form of [DashboardItemView]: a row's icon, its menu entry and its trailing action.
 */
object DashboardItemView {
    @Composable
    fun view(
        icon: ImageVector,
        dashboardState: MenuEntryState,
        warning: ContentAction,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        DashboardItemView(iconVector = icon, state = dashboardState, actionType = warning, onClick = onClick, modifier = modifier)
    }
}

/**
 * The attribution and onboarding progress rows' names for the rows' trailing actions.
 */
object DashboardState {
    val Warning: ContentAction get() = ContentAction.Warning

    val Success: ContentAction get() = ContentAction.Success

    fun Content(content: @Composable () -> Unit): ContentAction = ContentAction.Content(content)
}
