package app.rennelio.stuckcable

import androidx.compose.runtime.Composable
import app.charging4.UnlockConnectorViewModel
import app.models.CommonAlertViewState
import app.models.CommonButtonViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.screen.JuicyScreenScaffold as Scaffold

/** The scaffold as the stuck-cable screen calls it: back from the toolbar, the alert's dismiss and its action. */
@Composable
internal fun JuicyScreenScaffold(
    screenState: CommonViewState,
    toolbarViewModel: CommonToolbarViewState,
    alertViewState: CommonAlertViewState?,
    onBackPressed: () -> Unit,
    onDismissAlert: () -> Unit,
    onShowAlert: () -> Unit,
    content: @Composable () -> Unit,
) = Scaffold(
    screenState = screenState,
    toolbarState = toolbarViewModel,
    alertState = alertViewState,
    onToolbarLeadingClick = onBackPressed,
    onAlertSecondaryClick = onDismissAlert,
    onAlertPrimaryClick = onShowAlert,
    content = content,
)

internal fun UnlockConnectorViewModel.dismissAlert() = clearAlert()

/** The screen's explanation and the call button's label, as the view names them. */
internal val UnlockConnectorViewModel.ViewState.Labels.description get() = title

internal val UnlockConnectorViewModel.ViewState.Labels.callOperatorButtonText get() = callOperatorLabel

/** A button by its text. */
internal fun CommonButtonViewState(text: String) = CommonButtonViewState(buttonTitle = text)
