// Stand-in for the Mapbox Maps Compose extension's icon images (com.mapbox.maps.extension.compose.annotation),
// which are not served here: an icon is kept by its drawable id, bitmap or style image id; none is drawn.
package com.mapbox.maps.extension.compose.annotation

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class IconImage private constructor(val imageId: String?, val bitmap: Bitmap?, @DrawableRes val drawableId: Int?) {
    constructor(imageId: String) : this(imageId, null, null)
    constructor(bitmap: Bitmap) : this(null, bitmap, null)

    internal companion object {
        fun fromResource(@DrawableRes resourceId: Int) = IconImage(null, null, resourceId)
    }
}

@Composable
fun rememberIconImage(@DrawableRes resourceId: Int): IconImage = remember(resourceId) { IconImage.fromResource(resourceId) }
