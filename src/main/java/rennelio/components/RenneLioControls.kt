/*
 * Renders the bottom control area of the charging screen from one view state: optional warning
 * messages first, then a column of animated buttons, each shown only when the current controls
 * state matches its kind. RenneLioControls reads viewState.controlsState once and derives every
 * AnimatedVisibility condition and cast from it, forwarding clicks to the caller's lambdas. The
 * private HelpButton and Warnings helpers draw the help entry and the message list. Because
 * visibility comes from separate type checks, several blocks can be visible together if one state
 * satisfies more than one check.
 */
package rennelio.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import buttons.InfoButton
import buttons.PrimaryButton
import buttons.SecondaryButton
import app.charging.state.ButtonProvider
import controls.ControlsState
import app.charging.state.SessionScreen
import theme.bottomPadding
import theme.contentColor
import theme.iconColor
import theme.itemSpacing
import theme.surfaceColor
import help.HelpButtonState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import resources.R
import retry.RetryActions
import status.statusColor
import theme.ThemeColors
import app.model.TicketStatus
import app.rennelio.ui.RenneLioViewModel
import widgets.IconMessage
import widgets.InfoActionButton

@Composable
fun RenneLioControls(
    viewState: RenneLioViewModel.ViewState,
    onStartClicked: () -> Unit,
    onStopClicked: () -> Unit,
    onFinishClicked: () -> Unit,
    onHelpInfoClicked: () -> Unit,
    onTroubleshootClicked: () -> Unit,
    forceStop : () -> Unit,
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize()
            .padding(bottom = Dp.bottomPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // Reading controlsState once keeps every visibility test and cast below working on the
        // same object within a recomposition.
        val anim = viewState.controlsState
        // hasWarnings gates the whole message list, so when it is false none of the four messages
        // in Warnings appears, even if their fields are set.
        if (viewState.hasWarnings) {
            Warnings(viewState)
        }
        // Stop needs both a SessionScreen state and isStopButtonVisible; the slide lambdas return
        // the full width, so the button enters from and leaves to the right edge.
        AnimatedVisibility(
            visible = anim is SessionScreen && anim.isStopButtonVisible,
            enter = slideInHorizontally { it },
            exit = slideOutHorizontally { it }
        ) {
            InfoActionButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.in_app_charging_stop),
                infoText = stringResource(R.string.in_app_charging_stop_info),
                textColor = Color.contentColor,
                backgroundColor = Color.surfaceColor,
                infoTextColor = Color.surfaceColor,
                onButtonClick = onStopClicked
            )
        }


        // No enter or exit is given here, so the ColumnScope defaults (fade plus vertical expand
        // or shrink) apply instead of the horizontal slide used elsewhere.
        AnimatedVisibility(
            visible = anim is ControlsState.Start,

            ) {
            // The safe cast matters during the exit animation: by then anim already holds another
            // state, the cast yields null and the block draws nothing while the container animates
            // out.
            with(anim as? ControlsState.Start) {
                this?.let {
                    PrimaryButton(
                        title = it.button.getButtonTitle(),
                        isLoading = it.button.isLoading(),
                        isEnabled = it.button.isEnabled(),
                        onClick = onStartClicked
                    )
                }
            }
        }
        // Same pattern as Start, but clicks go to onFinishClicked.
        AnimatedVisibility(
            visible = anim is ControlsState.Finish,
        ) {
            with(anim as? ControlsState.Finish) {
                this?.let {
                    PrimaryButton(
                        title = it.button.getButtonTitle(),
                        isLoading = it.button.isLoading(),
                        isEnabled = it.button.isEnabled(),
                        onClick = onFinishClicked
                    )
                }
            }
        }

        AnimatedVisibility(
            visible = anim is ControlsState.Troubleshoot,
            enter = slideInHorizontally { it },
            exit = slideOutHorizontally { it }
        ) {
            // Troubleshoot uses the secondary style and passes no loading flag, only the title and
            // enabled state.
            with(anim as? ControlsState.Troubleshoot) {
                this?.let {
                    SecondaryButton(
                        title = it.button.getButtonTitle(),
                        isEnabled = it.button.isEnabled(),
                        onButtonClick = onTroubleshootClicked
                    )
                }
            }
        }

        // Any state implementing ButtonProvider gets this slot. If its helpButton is hidden,
        // HelpButton draws nothing and the animated container stays empty.
        AnimatedVisibility(
            visible = anim is ButtonProvider,
            enter = slideInHorizontally { it },
            exit = slideOutHorizontally { it }
        ) {
            (anim as? ButtonProvider)?.let {
                HelpButton(it.helpButton, onHelpInfoClicked)
            }

        }


        AnimatedVisibility(
            visible = anim is ControlsState.Retry,
            enter = slideInHorizontally { it },
            exit = slideOutHorizontally { it }
        ) {
            (anim as? ControlsState.Retry)?.let {
                // Retry sends its retry click to onStartClicked, so it restarts the session the
                // same way the Start button does. Close calls forceStop.
                RetryActions(
                    it.getRetryButton(),
                    onButtonClick = onStartClicked,
                    closeButton = it.getCloseButton(),
                    onClose = forceStop
                )
            }

        }

    }

}

/**
 * Draws an InfoButton from the help state unless isHidden is set, passing hasDescription through
 * as the description flag and routing taps to the given callback.
 */
@Composable
private fun HelpButton(
    state: HelpButtonState,
    onButtonClick: () -> Unit,
) {
    if (!state.isHidden) {
        InfoButton(
            title = state.title,
            description = state.hasDescription,
            onInfoClicked = onButtonClick
        )
    }
}

/**
 * Draws up to four independent messages in a fixed order: generic warning, warningMessage,
 * statusMessage, then the notice. The status message tints its icon with the issued-ticket status
 * colour and uses the normal content colour for its text, while the other three use the warning
 * text colour.
 */
@Composable
private fun Warnings(
    viewState: RenneLioViewModel.ViewState,
) {
    if (viewState.isWarningVisible) {
        IconMessage(
            icon = Icons.Filled.Warning,
            text = stringResource(R.string.in_app_charging_warning),
            iconTint = Color.iconColor,
            textColor = ThemeColors.warning
        )
    }
    viewState.warningMessage?.let {
        IconMessage(
            icon = Icons.Filled.Info,
            text = it,
            iconTint = Color.iconColor,
            textColor = ThemeColors.warning
        )
    }
    viewState.statusMessage?.let {
        IconMessage(
            icon = Icons.Filled.Info,
            text = it,
            iconTint = statusColor(TicketStatus.ISSUED),
            textColor = Color.contentColor
        )
    }
    if (viewState.isNoticeVisible)
        IconMessage(
            icon = Icons.Filled.Info,
            text = stringResource(R.string.in_app_charging_notice),
            iconTint = Color.iconColor,
            textColor = ThemeColors.warning
        )
}
