package app.screen

import androidx.compose.runtime.Composable
import app.models.ActionCallback
import app.models.CommonCallToActionViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState

/*
 * The screen scaffold and the lifecycle observer under the parameter forms the card order flow's
 * screens call them by (the country and address steps' forms stand beside them): the toolbar's
 * back button, the button at the foot of the screen and the success view's button that closes the flow.
 */

/** The preview step's form: [confirmDismiss] is the success view's button. */
@JvmName("previewStepScaffold")
@Composable
fun JuicyScreenScaffold(
    screenState: CommonViewState,
    commonToolbarViewState: CommonToolbarViewState,
    ctaState: CommonCallToActionViewState,
    onCtaClick: () -> Unit,
    navigateBack: () -> Unit,
    confirmDismiss: () -> Unit,
    content: @Composable () -> Unit,
) = JuicyScreenScaffold(
    screenState = screenState, toolbarState = commonToolbarViewState, ctaState = ctaState,
    onToolbarLeadingClick = navigateBack, onCtaClick = onCtaClick, onAction = confirmDismiss, content = content,
)

/** The lifecycle observer for receivers given as an array. */
@JvmName("observeLifecycleArray")
@Composable
fun ObserveLifecycles(actionCallbackList: Array<out ActionCallback>) = ObserveLifecycles(*actionCallbackList)
