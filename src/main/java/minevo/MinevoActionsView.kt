/*
 * Shows the Minevo info block: a headline that appears only when a card is linked, then a
 * description and a centred image. The image sits between two weighted spacers, so it stays in the
 * middle of whatever height the column has left over.
 */
package minevo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.resources2.Drawables
import theme.primary
import theme.secondary
import theme.sectionSpacing
import app.resources2.ResourceIds

@Composable
fun MinevoInfoSection(
    hasLinkedCard: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Width fills the parent and the content is centred horizontally, with fixed section spacing
    // between children.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dp.sectionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When there is no linked card, only the description and the image are drawn.
        if (hasLinkedCard) {
            Text(
                text = stringResource(ResourceIds.minevoInfoHeadline),
                style = TextStyle.primary
            )
        }
        Text(
            text = stringResource(ResourceIds.minevoInfoDescription),
            style = TextStyle.secondary
        )

        // Both spacers use the same weight (1f), so the leftover height is split evenly above and
        // below the image.
        Spacer(modifier = Modifier.weight(1f))

        // The image is decorative with no content description. It spans 80% of the column width,
        // and its height follows its aspect ratio.
        Image(
            painter = painterResource(Drawables.minevoImage),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(0.8f),
            contentScale = ContentScale.FillWidth
        )

        Spacer(modifier = Modifier.weight(1f))
    }
}
