package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.models.ActionCallback
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.models.ScreenStyle
import theme.surfaceBackground

/** The lifecycle observer, under the holder some screens call it through. */
object LifecycleHandler {
    @Composable
    fun ObserveLifecycle(lifecycleReceiver: ActionCallback) = app.screen.ObserveLifecycle(lifecycleReceiver)
}

/** The screen scaffold, under the holder and argument names some screens call it by. */
object JuicyScreenScaffold {
    @Composable
    fun scaffold(
        screenState: CommonViewState,
        toolbarViewState: CommonToolbarViewState,
        onBack: (() -> Unit)? = null,
        content: @Composable () -> Unit,
    ) = JuicyScreenScaffold(screenState = screenState, toolbarState = toolbarViewState, onToolbarLeadingClick = onBack, content = content)
}

/** The scaffold by the style form the lab's screens call: the content under the toolbar, back from its button. */
@Composable
fun JuicyScreenScaffold(
    screenStyle: ScreenStyle,
    backgroundColor: Color = Color.surfaceBackground,
    toolbarViewState: CommonToolbarViewState,
    onBackPressed: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) = JuicyScreenScaffold(
    screenState = CommonViewState.Content, containerColor = backgroundColor, toolbarState = toolbarViewState,
    onToolbarLeadingClick = onBackPressed, content = content,
)
