package app.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.models.CommonToolbarViewState
import app.models.CommonViewState

/**
 * The attribution screen's call form of [JuicyScreenScaffold]: a toolbar whose leading button goes back.
 */
@Composable
fun JuicyScreenScaffold(
    screenState: CommonViewState,
    toolbarTitle: CommonToolbarViewState,
    navigateBack: () -> Unit,
    content: @Composable () -> Unit,
) {
    JuicyScreenScaffold(
        screenState = screenState,
        toolbarState = toolbarTitle,
        onToolbarLeadingClick = navigateBack,
        content = content,
    )
}

/** The same padding on every side. */
fun paddingValuesOf(all: Dp): PaddingValues = PaddingValues(all)
