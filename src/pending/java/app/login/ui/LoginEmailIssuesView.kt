package app.login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.R
import app.common.extensions.parseMarkdownBold
import app.login.LoginEmailViewModel
import app.tracking.TapTracker
import app.ui.components.BulletText
import app.ui.components.ButtonPair
import theme.body
import theme.buttonSpacing
import theme.contentSpacing
import theme.screenPadding
import theme.textError

@Composable
fun LoginEmailIssuesView(
    viewState: LoginEmailViewModel.ViewState,
    onLoginWithPasswordButtonTapped: () -> Unit,
    onResendEmailButtonTapped: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both columns share this padding, and the bottom column is drawn over the scrolling one, so
    // they can overlap.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(Dp.screenPadding)
    ) {
        // Scrollable explanation at the top
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing)
        ) {
            // A null contentDescription marks the image as decorative for accessibility services.
            Image(
                painter = painterResource(R.drawable.login_email_issues),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // Only the instruction text goes through parseMarkdown; needHelpText below is shown as
            // given.
            Text(
                text = viewState.instructionText.parseMarkdownBold(),
                modifier = Modifier,
                style = TextStyle.body
            )

            // All three bullets are always rendered, even when a text is empty.
            BulletText(viewState.bulletTextOne)
            BulletText(viewState.bulletTextTwo)
            BulletText(viewState.bulletTextThree)

            Text(
                text = viewState.needHelpText,
                style = TextStyle.body
            )
        }

        // Error message and buttons at the bottom
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(Dp.buttonSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A blank (empty or whitespace-only) errorText drops the row, so it takes no spacing
            // above the buttons.
            if (!viewState.errorText.isBlank()) {
                Text(
                    text = viewState.errorText,
                    color = Color.textError,
                    style = TextStyle.body
                )
            }

            // Resend is the secondary button. Only its tap is recorded, and the tap is recorded
            // before the callback runs.
            ButtonPair(
                secondaryButtonText = viewState.resendEmailButtonViewState.buttonTitle,
                primaryButtonText = viewState.loginWithPasswordButtonViewState.buttonTitle,
                onSecondaryButtonTapped = {
                    TapTracker.getInstance().onTap()
                    onResendEmailButtonTapped()
                },
                onPrimaryButtonTapped = onLoginWithPasswordButtonTapped
            )
        }
    }
}
