/*
 * Lays out the explainer as an outer column holding an avatar above an inner padded column, which
 * centres the body text and puts a pair of stacked buttons under it. The caller supplies the text,
 * both button states and both click handlers, so the view keeps no state of its own. Sign-up goes
 * in the first slot of the pair and find-out-more in the second.
 */
package app.lanvezo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.avatar2.Avatar
import app.avatar2.AvatarType
import app.models.CommonButtonViewState
import app.ui.components.stackedButtonPair
import theme.contentPadding
import theme.header6
import theme.sectionSpacing

/**
 * Centred header6 text; the modifier is passed straight through so the caller controls placement.
 */
@Composable
private fun InformationText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier,
        text = text,
        textAlign = TextAlign.Center,
        style = TextStyle.header6,
    )
}

@Composable
fun LanveZoExplainerView(
    text: String,
    findOutMoreCtaViewState: CommonButtonViewState,
    signUpCtaViewState: CommonButtonViewState,
    onFindOutMoreClicked: () -> Unit,
    onSignUpClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dp.sectionSpacing, Alignment.CenterVertically),
    ) {
        // Takes 60 percent of the available width, so a 360dp column gives a 216dp avatar.
        Avatar(type = AvatarType.LanveZo, modifier = Modifier.fillMaxWidth(0.6f))
        Column(
            modifier = Modifier.padding(Dp.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            InformationText(
                text = text,
            )
            // The weighted spacer takes whatever height the inner column has left after the text
            // and buttons, which places the buttons below that gap.
            Spacer(modifier = Modifier.weight(1f))
            // Order matters here: sign-up is the first button, find-out-more the second.
            stackedButtonPair(
                firstButtonViewState = signUpCtaViewState,
                firstButtonOnClick = onSignUpClicked,
                secondButtonViewState = findOutMoreCtaViewState,
                secondButtonOnClick = onFindOutMoreClicked,
            )
        }
    }
}
