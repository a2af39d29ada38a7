/*
 * buildImage configures a MapImageDefinition builder with an optional block and then builds it.
 * addImage delegates to the image's own addTo.
 */
package map.image

import android.graphics.Bitmap
import com.mapbox.maps.MapboxStyleManager
import style.MapImage

fun buildImage(
    imageId: String,
    bitmap: Bitmap,
    block: MapImageDefinition.Builder.() -> Unit = {}
) = MapImageDefinition.Builder(imageId, bitmap).apply(block).build()

fun MapboxStyleManager.addImage(image: MapImage) {
    image.addTo(this)
}
