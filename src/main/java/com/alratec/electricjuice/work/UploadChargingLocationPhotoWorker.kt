/*
 * Compresses the image behind a content uri to JPEG bytes, uploads them through a
 * PhotoUploadDataSource from Koin, and on success outputs the new photo id together with the
 * location id. doWork checks its inputs first. readImageBytes then takes a persistable read grant
 * on the uri before compressing. releaseReadPermission gives the grant back when compression
 * throws or when the upload ends in success or failure. A retry keeps the grant, so the rerun can
 * still open the uri.
 */
package com.alratec.electricjuice.work

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.photo.PhotoCompressor
import app.photo.upload.PhotoUploadDataSource
import uploadresult.PhotoUploadResult

class UploadChargingLocationPhotoWorker(
    private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {
    private fun readImageBytes(imageUri: Uri): ByteArray {
        val resolver: ContentResolver = applicationContext.contentResolver
        // Read permission on the uri is held until the upload ends without a retry, so a rerun can
        // read it again
        try {
            // This call throws SecurityException when no persistable grant is offered for the uri.
            // The exception is only logged, so compression still runs with whatever access the app
            // already has.
            context.contentResolver.takePersistableUriPermission(imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
            Logger.w(e) { "Unable to take persistable uri permission, app may already have permission to access file" }
        }

        val data = try {
            PhotoCompressor.compressToJpeg(imageUri, resolver)
        } catch (e: Exception) {
            // Released when compression fails to read the image; the run fails there.
            releaseReadPermission(imageUri)
            // The exception is rethrown, so doWork gets no bytes and ends on this exception.
            throw e
        }
        return data
    }

    private fun releaseReadPermission(imageUri: Uri) {
        try {
            context.contentResolver.releasePersistableUriPermission(imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } catch (e: SecurityException) {
            Logger.w(e) { "Unable to release persistable uri permission, app may have not needed permission to access file" }
        }
    }

    override suspend fun doWork(): Result {
        // A missing image uri or location id fails the run permanently instead of retrying.
        val imageUri = inputData.getString("IMAGE_URI") ?: return Result.failure()
        val locationId = inputData.getString("LOCATION_KEY") ?: return Result.failure()
        val uri = Uri.parse(imageUri) ?: return Result.failure()
        val data = readImageBytes(uri)

        val dataSource: PhotoUploadDataSource = get()
        // A successful upload puts PHOTO_ID_KEY and LOCATION_KEY in the output, the keys that
        // SubmitChargingLocationPhotoWorker reads.
        return when (val uploadResult = dataSource.uploadPhotoBytes(data)) {
            is PhotoUploadResult.Success ->
                Result.success(
                    Data
                        .Builder()
                        .putInt("PHOTO_ID_KEY", uploadResult.photoId)
                        .putString("LOCATION_KEY", locationId)
                        .build(),
                )
            PhotoUploadResult.Failure -> Result.failure()
            PhotoUploadResult.Retry -> Result.retry()
        }.also { if (it !is Result.Retry) releaseReadPermission(uri) }
    }

    companion object
}
