package map.style

import android.graphics.Bitmap
import com.mapbox.maps.Style

/** addImageIfAbsent under the parameter names the car map's charger icons (app.map3) call it with. */
internal fun Style.addImageIfAbsent(id: String, bitmap: Bitmap) = addImageIfAbsent(imageId = id, bitmap = bitmap)
