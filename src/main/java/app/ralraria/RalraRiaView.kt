/*
 * Lays out the consent screen: an illustration with centred title and body text fills the space
 * above two stacked buttons. The button labels come from the state, and their clicks go to the
 * caller's callbacks. All text is read from the nested viewState of the given state.
 */
package app.ralraria

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.R
import app.spark.buttons.SPCTA
import app.spark.buttons.SPSmallCTA
import theme.bodyText
import theme.heading
import theme.itemSpacing
import theme.screenPadding
import onboarding.AnalyticsConsentViewModel

@Composable
fun RalraRiaView(
    viewState: AnalyticsConsentViewModel.ViewState,
    onAcceptClicked: () -> Unit,
    onPreferencesClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its settings apply before the full width and screen
    // padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)
    ) {
        // Weight 1 gives the info block all the height the two buttons leave, pushing them to the
        // bottom.
        UserTrackingInfoView(
            viewState,
            Modifier.fillMaxSize().weight(1f)
        )
        SPCTA(
            title = viewState.viewState.acceptButton,
            onClick = onAcceptClicked,
        )
        // The secondary action uses the smaller button style, placed below the main one.
        SPSmallCTA(
            title = viewState.viewState.preferencesButton,
            onClick = onPreferencesClicked,
        )
    }
}

@Composable
private fun UserTrackingInfoView(
    viewState: AnalyticsConsentViewModel.ViewState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Equal-weight spacers above and below split the free height evenly, centring the image
        // and text vertically.
        Spacer(modifier = Modifier.weight(1f))
        // With no content description, accessibility services treat the illustration as
        // decorative.
        Image(
            painter = painterResource(id = R.drawable.consent_illustration),
            contentDescription = null,
        )
        Text(
            text = viewState.viewState.title,
            textAlign = TextAlign.Center,
            style = TextStyle.heading
        )
        Text(
            text = viewState.viewState.body,
            textAlign = TextAlign.Center,
            style = TextStyle.bodyText
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}
