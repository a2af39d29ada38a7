package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.models.CommonViewState

/** The screen scaffold, under the argument name state. */
@Composable
fun JuicyScreenScaffold(state: CommonViewState, modifier: Modifier, content: @Composable () -> Unit) =
    JuicyScreenScaffold(screenState = state, modifier = modifier, content = content)
