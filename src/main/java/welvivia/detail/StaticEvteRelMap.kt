/*
 * Shows a map image, loaded from the given URL, inside a card-shaped surface, with a fixed pin
 * icon drawn over its middle.
 */
package welvivia.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.graphql3.CarStringResources
import app.imageloading.JuicyImageLoader
import theme.AppShapes
import theme.iconSize

@Composable
fun StaticEvteRelMap(
    centeredMapURL: String,
    modifier: Modifier = Modifier
) {

    // The Surface takes the card shape from the theme, and the map and pin are laid out inside it.
    Surface(
        modifier = modifier,
        shape = AppShapes.card
    ) {

        // Center alignment stacks both children on the middle of the Box. Because the image is
        // declared first, the pin is drawn on top of it.
        Box(
            contentAlignment = Alignment.Center
        ) {

            // Crop is passed so the map can fill the box without distortion, trimming edges rather
            // than leaving empty bands.
            JuicyImageLoader(
                centeredMapURL,
                modifier = Modifier,
                contentScale = ContentScale.Crop
            )

            // Pin marking the charge location in the middle of the map
            Image(
                painterResource(CarStringResources.mapPin),
                contentDescription = null,
                modifier = Modifier.size(Dp.iconSize),
                contentScale = ContentScale.Fit
            )
        }
    }
}
