package app.lanvezo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.models.CommonButtonViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.screen.JuicyScreenScaffold as Scaffold
import app.ui.components.stackedButtonPair as StackedButtonPair

/** The scaffold as the explainer calls it: its background colour, its toolbar and back from the toolbar. */
@Composable
internal fun JuicyScreenScaffold(
    screenState: CommonViewState,
    modifier: Modifier,
    backgroundColor: Color,
    toolbarViewState: CommonToolbarViewState,
    navigateBack: () -> Unit,
    content: @Composable () -> Unit,
) = Scaffold(
    screenState = screenState,
    modifier = modifier,
    containerColor = backgroundColor,
    toolbarState = toolbarViewState,
    onToolbarLeadingClick = navigateBack,
    content = content,
)

/** The stacked pair by the explainer's names: the first button on top. */
@Composable
internal fun stackedButtonPair(
    firstButtonViewState: CommonButtonViewState,
    firstButtonOnClick: () -> Unit,
    secondButtonViewState: CommonButtonViewState,
    secondButtonOnClick: () -> Unit,
) = StackedButtonPair(firstButtonViewState, firstButtonOnClick, secondButtonViewState, secondButtonOnClick)
