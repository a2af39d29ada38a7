/*
 * Lays out the password-issues form as a padded, scrollable column with two sections. The first
 * has an illustration, magic-link info text and an open-email button. The second has a
 * reset-password title, text and button. Every string and each button's title and enabled flag
 * come from the passed view state. The two click callbacks are handed straight to the buttons.
 */
package app.login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.login.MagicLinkViewModel
import app.resources2.Drawables
import app.spark.buttons.SPCTA
import theme.body
import theme.itemSpacing
import theme.screenPadding
import theme.title

@Composable
fun PasswordIssuesView(
    viewState: MagicLinkViewModel.ViewState,
    onOpenEmailAppAction: () -> Unit,
    onResetPasswordAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied to the inner Column, not this Box, so screen padding and
    // full width always apply.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dp.screenPadding),
    ) {
        // verticalScroll lets content taller than the screen scroll, and spacedBy inserts
        // itemSpacing between each pair of children.
        Column(
            modifier = modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // Centred on its own even though the column aligns children to Start; the null
            // contentDescription makes it decorative for accessibility services.
            Image(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                painter = painterResource(id = Drawables.passwordIssues),
                contentDescription = null,
            )
            Text(text = viewState.magicLinkInfoText, style = TextStyle.body)
            // Enabled comes from the view state, so the view model can disable this button, for
            // instance while a request runs.
            SPCTA(
                title = viewState.openEmailButtonViewState.buttonTitle,
                isEnabled = viewState.openEmailButtonViewState.enabled,
                onClick = onOpenEmailAppAction,
            )
            Text(text = viewState.resetPasswordTitle, style = TextStyle.title)
            Text(text = viewState.resetPasswordText, style = TextStyle.body)
            SPCTA(
                title = viewState.resetPasswordButtonViewState.buttonTitle,
                isEnabled = viewState.resetPasswordButtonViewState.enabled,
                onClick = onResetPasswordAction,
            )
        }
    }
}
