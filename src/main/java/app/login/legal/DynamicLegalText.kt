/*
 * Lays out the consent text as a centred heading over a row holding two link buttons, terms of use
 * first and privacy policy second. Every text comes from the TsAndCsViewState, and the caller
 * supplies what each tap does, so the composable keeps no state of its own.
 */
package app.login.legal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.models.TsAndCsViewState
import app.spark.buttons.SPLinkButton
import theme.body
import theme.spacing

/**
 * The consent text under the sign-in options, with links to the terms of use and the privacy
 * policy.
 */
@Composable
fun dynamicLegalTextView(
    tsAndCs: TsAndCsViewState,
    onTosLinkTapped: () -> Unit,
    onPrivacyLinkTapped: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(tsAndCs.heading, style = TextStyle.body, textAlign = TextAlign.Center)
        // The Row wraps its content, so the two links sit side by side, spaced by the theme's
        // spacing, and the Column centres them as a pair.
        Row(horizontalArrangement = Arrangement.spacedBy(Dp.spacing)) {
            SPLinkButton(tsAndCs.termsOfUse, onClick = onTosLinkTapped)
            SPLinkButton(tsAndCs.privacyPolicy, onClick = onPrivacyLinkTapped)
        }
    }
}
