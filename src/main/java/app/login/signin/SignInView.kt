/*
 * Builds a Jetpack Compose sign-in screen from a SignUpViewModel.ViewState: a heading, artwork, a
 * Google button, a labelled divider, an email button and legal text, stacked in one scrollable
 * column. None of these composables keep state of their own; labels, loading and enabled flags are
 * read from the view state, and each tap is handed back through the lambdas the caller passes to
 * SignInView, the only public composable here.
 */
package app.login.signin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.R
import app.login.SignUpViewModel
import app.login.legal.dynamicLegalTextView
import app.resources2.Drawables
import app.resources2.ResourceIds
import app.spark.buttons.SPCTA
import androidx.compose.material3.ButtonDefaults
import theme.body
import theme.heading
import theme.iconSize
import theme.mutedContent
import theme.primaryContent
import theme.screenPadding
import theme.sectionSpacing
import theme.spacing

@Composable
private fun Divider(modifier: Modifier = Modifier) {
    // Both lines take weight 1f, so they split the width left over after the label equally and the
    // text sits centred between two lines of the same length.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dp.spacing / 2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HorizontalDivider(modifier = Modifier.weight(1f), color = Color.mutedContent)
        Text(stringResource(ResourceIds.signInDivider), color = Color.mutedContent, style = TextStyle.body)
        HorizontalDivider(modifier = Modifier.weight(1f), color = Color.mutedContent)
    }
}

@Composable
private fun EmailSignInButton(
    viewState: SignUpViewModel.ViewState,
    onLoginWithEmailTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Label, loading and enabled flags all come from continueButtonViewState, so the caller drives
    // this button only by changing the view state. The icon is tinted to primaryContent to match
    // the text colour.
    SPCTA(
        content = {
            Image(
                painter = painterResource(android.R.drawable.ic_dialog_email),
                contentDescription = null,
                modifier = Modifier.size(Dp.iconSize),
                colorFilter = ColorFilter.tint(Color.primaryContent),
            )

            Text(viewState.continueButtonViewState.buttonText, color = Color.primaryContent, style = TextStyle.body)
        },
        modifier = modifier,
        isLoading = viewState.continueButtonViewState.loading,
        isEnabled = viewState.continueButtonViewState.enabled,
        onClick = onLoginWithEmailTapped,
    )
}

@Composable
private fun GoogleSignInButton(
    viewState: SignUpViewModel.ViewState,
    enabled: Boolean,
    onGoogleSignInTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The container is white and the content black. The title is drawn black to match, while the
    // logo has no colour filter and keeps its own colours.
    SPCTA(
        colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color.Black),
        content = {
            Image(
                painter = painterResource(Drawables.googleLogo),
                contentDescription = null,
                modifier = Modifier.size(Dp.iconSize),
            )

            Text(viewState.googleSignInButtonViewState.buttonTitle, color = Color.Black, style = TextStyle.body)
        },
        modifier = modifier,
        isEnabled = enabled,
        onClick = {
            onGoogleSignInTapped()
        },
    )
}

@Composable
fun SignInView(
    viewState: SignUpViewModel.ViewState,
    showEmail: Boolean,
    onLoginWithEmailTapped: () -> Unit,
    onTermsOfUseLinkTapped: () -> Unit,
    onPrivacyLinkTapped: () -> Unit,
    onSignIn: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // With spacedBy aligned to Bottom, content shorter than the screen gathers at the bottom.
    // Taller content scrolls instead. Padding and the navigation-bar inset come after
    // verticalScroll, so they sit inside the scrolled content rather than around the viewport.
    Column(
        verticalArrangement = Arrangement.spacedBy(Dp.sectionSpacing, alignment = Alignment.Bottom),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier =
        modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(Dp.screenPadding)
            .navigationBarsPadding(),
    ) {
        Text(
            viewState.introHeading,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle.heading,
        )

        // The artwork and the button icons pass a null contentDescription, so accessibility
        // services treat them as decorative and the button labels carry the meaning.
        Image(painterResource(R.drawable.placeholder_art), contentDescription = null)

        // The caller's onSignIn becomes the Google button's tap handler, so SignInView itself
        // never starts a sign-in.
        GoogleSignInButton(
            viewState = viewState,
            enabled = showEmail,
            onGoogleSignInTapped = onSignIn,
        )

        Divider()

        EmailSignInButton(
            viewState = viewState,
            onLoginWithEmailTapped = onLoginWithEmailTapped
        )

        // The link taps are forwarded unchanged, so the caller decides how the terms and privacy
        // pages open.
        dynamicLegalTextView(
            viewState.tsAndCsViewState,
            onTosLinkTapped = onTermsOfUseLinkTapped,
            onPrivacyLinkTapped = onPrivacyLinkTapped,
        )
    }
}
