/*
 * Builds a success screen from a CommonSuccessViewState, drawing an optional image, optional
 * animation and optional title above a required subtitle, with a primary button and an optional
 * secondary button beneath. Every element comes from the state object and the caller's callbacks.
 * The only state the composable keeps is the scroll position of the upper area.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.avatar2.juicyAnimation
import app.config.labelResId
import app.models.CommonSuccessViewState
import app.spark.buttons.SPCTA
import theme.gapDefault
import theme.paddingDefault
import theme.subtitleStyle
import theme.titleStyle

@Composable
fun JuicySuccessView(
    commonSuccessViewState: CommonSuccessViewState,
    modifier: Modifier = Modifier,
    onSecondaryButtonClicked: () -> Unit = {},
    onActionClicked: () -> Unit,
) {
    // The caller's modifier applies only to this outer column, so any height bound it sets is what
    // limits the weighted content column below.
    Column(
        modifier = modifier.padding(Dp.paddingDefault),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dp.gapDefault)
    ) {
        // With weight(1f, fill = false), this column takes only the height its content needs, up
        // to the space the buttons leave. Taller content then scrolls inside it rather than
        // pushing the buttons out of view.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .height(IntrinsicSize.Max),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(Dp.gapDefault)
        ) {
            // The image is treated as decorative, with a null content description, and is sized to
            // half the column width.
            commonSuccessViewState.image?.let {
                Image(
                    painter = painterResource(id = it.labelResId),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.5f)
                )
            }

            commonSuccessViewState.animationType?.let {
                // The animation sits in a square box at half width, so it keeps a fixed shape
                // whatever the animation's own size.
                Box(
                    modifier = Modifier.aspectRatio(1f).fillMaxWidth(0.5f)
                ) {
                    juicyAnimation(it, Modifier.fillMaxWidth(), 1)
                }
            }
            commonSuccessViewState.title?.let {
                Text(
                    text = it,
                    style = TextStyle.titleStyle,
                    textAlign = TextAlign.Center
                )
            }
            // The subtitle is the one text element that is always shown.
            Text(
                text = commonSuccessViewState.subtitle,
                style = TextStyle.subtitleStyle,
                textAlign = TextAlign.Center
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(Dp.gapDefault),
            modifier = Modifier
        ) {
            // The primary button is always shown. Here let only scopes the button fields.
            commonSuccessViewState.primaryButton.let {
                SPCTA(
                    title = it.buttonTitle,
                    isLoading = it.isLoading,
                    isEnabled = it.enabled,
                    onClick = onActionClicked
                )
            }

            // The secondary button appears only when present. It passes no isEnabled, so the SPCTA
            // default applies, and its callback defaults to a no-op.
            commonSuccessViewState.secondaryButton?.let {
                SPCTA(
                    title = it.buttonTitle,
                    isLoading = it.isLoading,
                    onClick = onSecondaryButtonClicked
                )
            }
        }
    }
}
