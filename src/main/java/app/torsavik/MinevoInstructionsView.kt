/*
 * Shows a centred instruction screen made of a picture above a headline and a body text. Both
 * texts come from string resources and use the theme's primary text colour, and the whole column
 * is inset by the default padding.
 */
package app.torsavik

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.graphql3.CarStringResources
import theme.body
import theme.defaultPadding
import theme.headline
import theme.textPrimary
import app.resources2.ResourceIds

@Composable
fun MinevoInstructionsView(modifier: Modifier = Modifier) {

    Column(
        modifier = modifier.padding(Dp.defaultPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services treat the picture as decorative.
        // fillMaxHeight(0.5f) sizes it to half the column's maximum height, so 400dp of room gives
        // it 200dp.
        Image(
            painter = painterResource(CarStringResources.minevo_image),
            contentDescription = null,
            modifier = Modifier.fillMaxHeight(0.5f)
        )
        // This is a fixed 10dp gap between the picture and the headline, not a theme value.
        Spacer(modifier = Modifier.height(10.dp))
        // Column centring places each text block in the middle, and TextAlign.Center also centres
        // every wrapped line inside that block.
        Text(
            text = stringResource(ResourceIds.minevo_instructions_title),
            color = Color.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyle.headline
        )
        Text(
            text = stringResource(ResourceIds.minevo_instructions_body),
            color = Color.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyle.body
        )
    }
}
