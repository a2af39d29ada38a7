/*
 * Loads drawable resources as bitmaps: bitmap drawables are decoded and vector drawables are
 * rasterised at their intrinsic size. An optional scaling step resizes the result.
 */
package app.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.loadScaledBitmap(@DrawableRes resId: Int, scale: Float): Bitmap {
    val bitmap = loadBitmap(resId)
    // Sizes are truncated, so 100x50 at scale 0.5 becomes 50x25; a scale small enough to give 0
    // makes the call throw, and false means no filtering.
    return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), false)
}

fun Context.loadBitmap(@DrawableRes resId: Int): Bitmap {
    // Bitmap resources are decoded again from the id rather than taken from the drawable; a null
    // drawable or any other type falls to the exception.
    return when (val drawable = ContextCompat.getDrawable(this, resId)) {
        is BitmapDrawable -> BitmapFactory.decodeResource(resources, resId)
        is VectorDrawable -> drawable.toBitmap()
        else -> throw IllegalArgumentException("unsupported drawable type")
    }
}

private fun VectorDrawable.toBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The bounds match the canvas so the vector is drawn over the whole bitmap.
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
