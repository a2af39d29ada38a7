package app.util2

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes

/** The route layers' call form of [loadScaledBitmap]: a drawable as a bitmap, scaled by [scaleFactor]. */
object BitmapUtils {
    fun fromDrawable(context: Context, @DrawableRes drawable: Int, scaleFactor: Float): Bitmap =
        context.loadScaledBitmap(drawable, scaleFactor)
}
