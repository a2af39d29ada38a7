/*
 * Lays out the refer-a-friend screen as one centered, vertically scrolling column. It shows a
 * one-shot animation, the earned amount, explainer text and bullets, an FAQ link, the share
 * button, a footer and a code image. A single loading flag, taken from the screen state, redacts
 * the amount and the image area and disables the share button. The image arrives in the view state
 * as a Base64 string. When it is null, a blank white surface holds its place. Clicks only call the
 * caller's callbacks.
 */
package referafriend

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.avatar2.ElectroAnimation
import app.avatar2.ElectroCompositions
import app.image.rememberBitmapPainter
import app.referafriend.ReferAFriendViewModel
import app.resources2.R
import app.spark.buttons.SPCTA as SparkCtaButton
import app.spark.buttons.SPLinkButton as SparkLinkButton
import theme.SparkShapes
import theme.spacingLarge
import theme.spacingMedium
import theme.sparkBody
import theme.sparkCaption
import theme.sparkHeading
import screenstate.ScreenState
import app.torsavik.RedactableText
import app.ui.redactable.RedactableView
import app.ui.components.BulletText as BulletPointText

@Composable
fun ReferAFriendView(
    viewState: ReferAFriendViewModel.ViewState,
    onShareButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    onFAQLinkClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dp.spacingLarge)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the exact Loading state counts. Any other screen state shows the amount, image and
        // an enabled button.
        val isLoading = viewState.screenState == ScreenState.Loading

        // A single iteration plays the animation once rather than looping it.
        ElectroAnimation(
            electroComposition = ElectroCompositions.ReferAFriend,
            sparkModifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
            iterations = 1,
        )

        // While loading, the amount is redacted instead of hidden, so the layout keeps its size.
        RedactableText(
            text = viewState.earnedAmountText,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle.sparkHeading,
            redact = isLoading,
        )

        Text(
            text = stringResource(R.string.refer_a_friend_explainer),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle.sparkBody,
        )

        // The first bullet's text comes from the view state, while the second is a fixed resource.
        BulletPointText(
            text = viewState.bulletText1,
        )

        BulletPointText(
            text = stringResource(R.string.refer_a_friend_bullet),
        )

        SparkLinkButton(
            text = stringResource(R.string.faq_link),
            onClick = onFAQLinkClicked,
        )

        // The button stays disabled while loading, so a share cannot use the message and URL
        // before they are loaded.
        SparkCtaButton(
            title = stringResource(R.string.refer_a_friend_share_cta),
            isEnabled = !isLoading,
            onClick = onShareButtonClicked,
        )

        Text(
            text = stringResource(R.string.refer_a_friend_footer),
            textAlign = TextAlign.Center,
            style = TextStyle.sparkCaption,
        )

        // The fixed 124 dp size keeps the image slot the same whether it shows the code, the
        // placeholder or a redaction.
        RedactableView(
            redacted = isLoading,
            modifier = Modifier.size(124.dp),
        ) {
            if (viewState.qrCodeString != null) {
                // The code image arrives Base64-encoded and is decoded once per code string
                val decodedBytes = remember(viewState.qrCodeString) { Base64.decode(viewState.qrCodeString, Base64.DEFAULT) }
                // This is keyed on the byte array, which is only recreated when the string key
                // above changes, so the bitmap is rebuilt only with new bytes. BitmapFactory
                // returns null for bytes it cannot decode.
                val decodedImage = remember(decodedBytes) { BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size) }
                Surface(shape = SparkShapes.medium) {
                    // The content modifier supplied by RedactableView is applied to the image, not
                    // the Surface, so the image takes the slot's size.
                    Image(
                        painter = rememberBitmapPainter(decodedImage),
                        contentDescription = null,
                        modifier = it,
                    )
                }
            } else {
                // This is an empty white surface with the same shape and modifier, so a missing
                // code still fills the slot.
                Surface(
                    modifier = it,
                    shape = SparkShapes.medium,
                    color = Color.White,
                ) {}
            }
        }

        // Extra space at the end of the scroll keeps the image clear of the bottom edge.
        Spacer(Modifier.height(Dp.spacingLarge))
    }
}
