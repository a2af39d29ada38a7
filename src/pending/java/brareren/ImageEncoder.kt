/*
 * Downscales a bitmap so that its shorter side is at most encodeOptions.maxSize, compresses it to
 * JPEG at encodeOptions.quality, and returns the bytes as a Base64 string.
 */
package brareren

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlin.math.min
import kotlin.math.roundToInt

fun Bitmap.encodeBitmap(encodeOptions: EncodeOptions): String {
    // The shorter side is clamped and the longer side keeps the original aspect ratio, rounded.
    // For example, 4000x3000 with maxSize 1000 gives height 1000 and width 1000/3000*4000 = 1333.
    // Because of min, a smaller image is never enlarged.
    val scaledBitmapDimensions = if (this.width <= this.height) {
        val width = min(this.width, encodeOptions.maxSize)
        val height = (width.toFloat() / this.width * this.height).roundToInt()
        width to height
    } else {
        val height = min(this.height, encodeOptions.maxSize)
        val width = (height.toFloat() / this.height * this.width).roundToInt()
        width to height
    }

    val scaledBitmap =
        Bitmap.createScaledBitmap(
            this,
            scaledBitmapDimensions.first,
            scaledBitmapDimensions.second,
            true
        )
    val byteArrayOutputStream = ByteArrayOutputStream()
    scaledBitmap.compress(
        Bitmap.CompressFormat.JPEG,
        encodeOptions.quality,
        byteArrayOutputStream
    )
    val imageBytes: ByteArray = byteArrayOutputStream.toByteArray()
    // Base64.DEFAULT inserts line breaks into long output.
    return Base64.encodeToString(imageBytes, Base64.DEFAULT) ?: ""
}
