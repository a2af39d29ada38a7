/*
 * Builds a shared screen layout that turns a CommonViewState into one of several bodies: a
 * spinner, an error view, the caller's content, or a success view. The public JuicyScreenScaffold
 * stacks three layers in one Box: screenContentImpl (an optional toolbar above the state body),
 * then an optional bottom call-to-action, then an optional dimmed loading overlay. The whole stack
 * is passed as the content of AlertModalBottomSheet, which receives alertState and the two alert
 * callbacks. The private helpers only map view-state fields onto shared components, and all click
 * handling is passed down from the scaffold's lambdas.
 */
package app.screen

import app.models.CommonAlertViewState
import app.models.CommonCallToActionViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.slider.ProgressIndicator
import app.spark.buttons.SPCTA
import app.ui.components.AlertModalBottomSheet
import app.ui.components.CommonHeader
import app.ui.components.ErrorView
import app.ui.components.JuicySuccessView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import theme.loadingOverlay
import theme.screenPadding
import theme.surfaceBackground
import theme.surfaceContent

/**
 * Maps a call-to-action view state onto the SPCTA button, copying its text, loading and enabled
 * flags; the fixed "Success CTA" test tag is added to any modifier the caller passes.
 */
@Composable
private fun callToActionImpl(
    viewState: CommonCallToActionViewState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    SPCTA(
        modifier = modifier.testTag("Success CTA"),
        title = viewState.buttonText,
        isLoading = viewState.loading,
        isEnabled = viewState.enabled,
        onClick = onClick
    )
}

/**
 * Every callback defaults to a no-op except the toolbar ones, which stay nullable and are passed
 * to the header unchanged, so the caller decides whether a toolbar action has a handler at all.
 */
@Composable
fun JuicyScreenScaffold(
    screenState: CommonViewState,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.surfaceBackground,
    contentColor: Color = Color.surfaceContent,
    showLoadingOverlay: Boolean = false,
    toolbarState: CommonToolbarViewState? = null,
    ctaState: CommonCallToActionViewState? = null,
    alertState: CommonAlertViewState? = null,
    toolbarIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    onToolbarLeadingClick: (() -> Unit)? = null,
    onToolbarTrailingClick: (() -> Unit)? = null,
    onCtaClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onAction: () -> Unit = {},
    onAlertSecondaryClick: () -> Unit = {},
    onAlertPrimaryClick: () -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    Surface(
        modifier = modifier.fillMaxSize(),
        color = containerColor,
        contentColor = contentColor,
        content = {

            AlertModalBottomSheet(
                alertViewState = alertState,
                onConfirmAlertClicked = onAlertPrimaryClick,
                onCloseAlertClicked = onAlertSecondaryClick,
                content = {

                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart
                    ) {

                        // Drawn first, so the CTA and overlay below sit above it in the Box; the
                        // modifier fills the whole Box so those later layers can align against the
                        // full screen.
                        screenContentImpl(
                            modifier = Modifier.fillMaxSize(),
                            screenState = screenState,
                            onRetryClick = onRetryClick,
                            toolbarState = toolbarState,
                            onAction = onAction,
                            content = content,
                            icon = toolbarIcon,
                            onTrailingClick = onToolbarTrailingClick,
                            onLeadingClick = onToolbarLeadingClick
                        )

                        // The bottom CTA is drawn only for the Loading state, and only when
                        // ctaState is not null; with Content, Error, Empty or Success, ctaState is
                        // ignored.
                        when (screenState) {
                            is CommonViewState.Loading ->
                                if (ctaState != null) {
                                    // BottomCenter alignment with screenPadding on the sides and
                                    // bottom places the button over the lower edge of the content
                                    // rather than below it.
                                    callToActionImpl(
                                        viewState = ctaState,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = Dp.screenPadding)
                                            .padding(bottom = Dp.screenPadding)
                                            .align(Alignment.BottomCenter),
                                        onClick = onCtaClick
                                    )
                                }

                            else -> Unit
                        }

                        // As the last child of the Box this layer covers the content and CTA, and
                        // since it fills the whole size it sits over the full screen area.
                        if (showLoadingOverlay) {
                            // The 0.6 alpha on loadingOverlay dims what lies beneath while keeping
                            // it visible behind the centered spinner.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.loadingOverlay.copy(alpha = 0.6f)),
                                contentAlignment = Alignment.Center
                            ) {
                                ProgressIndicator()
                            }
                        }
                    }
                }
            )
        })
}

/**
 * Picks the body for the current state and places the toolbar above it; content() runs only for
 * Loading and Content, so the caller's composable is not composed in the Empty, Error or Success
 * states.
 */
@Composable
private fun screenContentImpl(
    screenState: CommonViewState,
    onAction: () -> Unit,
    content: @Composable () -> Unit,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    toolbarState: CommonToolbarViewState? = null,
    onRetryClick: () -> Unit = {},
    onLeadingClick: (() -> Unit)? = null,
    onTrailingClick: (() -> Unit)? = null,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar is not shown on the success screen.
        when {
            // Both conditions must hold; toolbarImpl then applies a third check on the hidden
            // flag.
            toolbarState != null &&
                    screenState !is CommonViewState.Success ->
                toolbarImpl(
                    toolbarState = toolbarState,
                    icon = icon,
                    onLeadingClick = onLeadingClick,
                    onTrailingClick = onTrailingClick
                )
        }

        // In the Column this Box comes after the toolbar, so the fillMaxSize modifier given by the
        // scaffold fills the height left below the header.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The Empty case shows a centered spinner instead of content, so a first load with no
            // data looks different from Loading, where the content stays visible.
            when (screenState) {
                is CommonViewState.Empty -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    ProgressIndicator()
                }

                is CommonViewState.Error -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {

                    // Every field comes from the error state's nested commonErrorViewState, and
                    // the error button is wired to onRetryClick, so the retry handler runs only
                    // from this view.
                    ErrorView(
                        errorType = screenState.commonErrorViewState.errorType,
                        title = screenState.commonErrorViewState.title,
                        subtitle = screenState.commonErrorViewState.subtitle,
                        ctaTitle = screenState.commonErrorViewState.buttonText,
                        onCtaClick = onRetryClick
                    )
                }

                is CommonViewState.Loading -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Loading and Content render the caller's content in the same way; they differ
                    // only in the bottom CTA that the scaffold adds for Loading.
                    content()
                }

                is CommonViewState.Content -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    content()
                }

                is CommonViewState.Success -> Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(Dp.screenPadding),
                    contentAlignment = Alignment.Center
                ) {
                    // The success body gets extra screenPadding and centering, and its action goes
                    // to onAction rather than onCtaClick.
                    JuicySuccessView(
                        commonSuccessViewState = screenState.commonSuccessViewState,
                        onActionClicked = onAction,
                    )
                }
            }
        }
    }
}

@Composable
private fun toolbarImpl(
    toolbarState: CommonToolbarViewState,
    icon: ImageVector,
    onLeadingClick: (() -> Unit)? = null,
    onTrailingClick: (() -> Unit)? = null,
) {
    // If hidden is true nothing is drawn, so a non-null toolbar state can still produce no header;
    // the leading icon flag and click map to the header's back button.
    if (!toolbarState.hidden)
        CommonHeader(
            showTrailing = toolbarState.showTrailingIcon,
            showBack = toolbarState.showLeadingIcon,
            text = toolbarState.title,
            enabled = toolbarState.enabled,
            onBackClick = onLeadingClick,
            onTrailingClick = onTrailingClick,
            backIcon = icon
        )
}
