package app.screen

import androidx.compose.runtime.Composable
import app.models.ActionCallback
import app.models.CommonToolbarViewState
import app.models.CommonViewState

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
