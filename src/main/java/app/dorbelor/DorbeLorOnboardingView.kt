/*
 * Lays out the onboarding content as a centred column: a decorative illustration, a title and
 * subtitle, then the call-to-action button with a tag over it. All text comes from ViewState. The
 * only behaviour is passing the button click to onCtaClicked.
 */
package app.dorbelor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Science
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import theme.AppColors
import app.solveren.DorbeLorViewModel as DorbeLorOnboardingViewModel
import app.R
import app.spark.buttons.ButtonTag
import app.spark.buttons.spCtaTitle
import theme.body
import theme.contentSpacing
import theme.screenPadding
import theme.title

@Composable
fun DorbeLorOnboardingView(
    viewState: DorbeLorOnboardingViewModel.ViewState,
    onCtaClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so any size or padding it adds sits outside the
    // full-width, screen-padded column.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dp.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the illustration as decorative for accessibility
        // services. ContentScale.Fit shrinks it to fit inside its bounds while keeping its aspect
        // ratio.
        Image(
            painter = painterResource(R.drawable.experimental_lab_illustration),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
        // TextAlign.Center centres wrapped lines within the text itself. The column's horizontal
        // alignment centres the text block as a whole.
        Text(
            text = viewState.title,
            textAlign = TextAlign.Center,
            style = TextStyle.title,
        )
        Text(
            text = viewState.subtitle,
            textAlign = TextAlign.Center,
            style = TextStyle.body,
        )

        // The tag sits on top of the button, in its top-end corner
        Box(contentAlignment = Alignment.TopEnd) {
            // The click goes straight to onCtaClicked. This view holds no state of its own.
            spCtaTitle(
                text = viewState.ctaText,
                onClick = onCtaClicked
            )
            // The tag must stay after the button, because a Box draws later children above earlier
            // ones.
            ButtonTag(
                text = viewState.labIconText,
                icon = Icons.Filled.Science,
                backgroundColor = AppColors.highlight
            )
        }
    }
}
