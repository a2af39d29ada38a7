/*
 * Reads a photo id and a location id from the work input, submits that photo to the location
 * through a PhotoRepository resolved from Koin, and maps the repository's UploadResult onto a
 * WorkManager result. A missing input fails the run at once without a retry. Both keys are the
 * ones UploadChargingLocationPhotoWorker writes into its success output.
 */
package com.alratec.electricjuice.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.upload.PhotoSubmitRequest
import app.photo.upload.PhotoRepository
import app.upload.UploadResult

class SubmitChargingLocationPhotoWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {
    override suspend fun doWork(): Result {
        // Int.MIN_VALUE marks a missing photo id
        val photoId = inputData.getInt("PHOTO_ID_KEY", Int.MIN_VALUE)
        if (photoId == Int.MIN_VALUE) {
            return Result.failure()
        }
        val locationId = inputData.getString("LOCATION_KEY")
        if (locationId == null) {
            return Result.failure()
        }

        // The repository comes from Koin at run time, because WorkManager builds the worker from
        // only a context and parameters.
        val repo: PhotoRepository = get()
        return when (repo.uploadPhoto(
            locationId = locationId,
            request = PhotoSubmitRequest(photoId = photoId)
        )) {
            UploadResult.Success -> Result.success()
            UploadResult.Failure -> Result.failure()
            // Retry asks WorkManager to run this work again later under its backoff policy.
            UploadResult.Retry -> Result.retry()
        }
    }
}
