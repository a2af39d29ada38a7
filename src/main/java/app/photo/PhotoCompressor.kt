/*
 * Produces JPEG bytes from an image URI, scaled with fitToBounds(1024) and turned upright.
 * compressToJpeg decodes the image, reads the EXIF rotation through a separate stream, and rotates
 * by hand only below Android P, where ImageDecoder's own orientation handling is absent.
 */
package app.photo

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.exifinterface.media.ExifInterface
import app.util2.fitToBounds
import java.io.ByteArrayOutputStream

object PhotoCompressor {

    /**
     * Opens its own stream. A null stream or a missing tag yields 0, and mirrored orientations
     * also fall through to 0.
     */
    private fun readExifRotation(resolver: ContentResolver, uri: Uri): Float {
        val orientation = resolver.openInputStream(uri)?.use { inputStream ->
            ExifInterface(inputStream).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        } ?: ExifInterface.ORIENTATION_NORMAL

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    }

    private fun decodeScaledBitmap(uri: Uri, resolver: ContentResolver): Bitmap {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below P the image is decoded at full size first and then scaled down without
            // filtering, so both bitmaps are in memory at once.
            val bitmap = MediaStore.Images.Media.getBitmap(resolver, uri)
            val resized = Size(bitmap.width, bitmap.height).fitToBounds(1024)
            Bitmap.createScaledBitmap(bitmap, resized.width, resized.height, false)
        } else {
            val source = ImageDecoder.createSource(resolver, uri)
            // The target size is set inside the header callback, so decoding happens directly at
            // the reduced size.
            ImageDecoder.decodeBitmap(source) { decoder, info, _ ->
                limitDecoderSize(decoder, info)
            }
        }
    }

    private fun limitDecoderSize(
        decoder: ImageDecoder,
        imageInfo: ImageDecoder.ImageInfo
    ) {
        val size = imageInfo.size
        val resized = size.fitToBounds(1024)
        decoder.setTargetSize(resized.width, resized.height)
    }

    private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        // For 90 or 270 degrees the output bitmap swaps width and height.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    fun compressToJpeg(uri: Uri, contentResolver: ContentResolver): ByteArray {
        val bitmap = decodeScaledBitmap(uri, contentResolver)
        val rotation = readExifRotation(contentResolver, uri)
        // On P and above, ImageDecoder has already applied the EXIF orientation, so rotating again
        // would turn the image twice.
        val rotated = if (rotation != 0f && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            rotateBitmap(bitmap, rotation)
        } else {
            bitmap
        }
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Quality 100 keeps full detail, so the size reduction comes only from the earlier
        // downscaling.
        rotated.compress(
            Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream
        )
        return byteArrayOutputStream.toByteArray()
    }

}
