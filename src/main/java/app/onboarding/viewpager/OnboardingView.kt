/*
 * Lays out the onboarding page as one centered column holding a remote animation, a centered
 * heading and a call-to-action button. Weighted spacers share out the leftover height around them.
 * The caller supplies the title, the button state and the click handler.
 */
package app.onboarding.viewpager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.avatar2.Avatar
import app.avatar2.remoteElectroAnimationView
import app.models.CommonButtonViewState
import app.spark.buttons.SPCTA
import theme.heading
import theme.spaceBase
import theme.spaceDouble

@Composable
fun OnboardingView(
    title: String,
    continueButton: CommonButtonViewState,
    modifier: Modifier = Modifier,
    onCTAClicked: () -> Unit
) {
    // The caller's modifier is applied before fillMaxWidth and padding, so whatever size it sets
    // is then filled and padded inside.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dp.spaceBase),
        verticalArrangement = Arrangement.spacedBy(Dp.spaceDouble),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights 1, 4 and 1 split the height left after the text, the button, the padding and the
        // spacedBy gaps. With 600dp left, each spacer gets 100dp and the animation gets 400dp.
        Spacer(Modifier.weight(1f))

        remoteElectroAnimationView(
            iconName = Avatar.Onboarding,
            Modifier.weight(4f)
        )

        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = TextStyle.heading
        )

        Spacer(Modifier.weight(1f))

        // Only buttonTitle is taken from the button state, and the click goes straight to
        // onCTAClicked.
        SPCTA(continueButton.buttonTitle, onClick = onCTAClicked)
    }
}
