package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.models.CommonToolbarViewState
import app.models.CommonViewState

/**
 * The scaffold for a screen that always shows its content, with a toolbar: a navigation icon that goes back and,
 * when [toolbarAction] is set, a trailing action.
 */
@Composable
fun JuicyScreenScaffold(
    toolbar: CommonToolbarViewState,
    toolbarAction: Boolean,
    navigationIcon: ImageVector,
    onBack: () -> Unit,
    onToolbarAction: () -> Unit,
    content: @Composable () -> Unit,
) = JuicyScreenScaffold(
    screenState = CommonViewState.Loading,
    toolbarState = toolbar.copy(showTrailingIcon = toolbarAction),
    toolbarIcon = navigationIcon,
    onToolbarLeadingClick = onBack,
    onToolbarTrailingClick = onToolbarAction,
    content = content,
)
