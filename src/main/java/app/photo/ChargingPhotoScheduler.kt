/*
 * Queues two chained background jobs for a charging-location photo: an upload given the image URI
 * and location id, then a moderation submission that starts only after the upload succeeds. Both
 * wait for any network connection.
 */
package app.photo

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.alratec.electricjuice.work.SubmitChargingLocationPhotoWorker
import com.alratec.electricjuice.work.UploadChargingLocationPhotoWorker
import java.util.concurrent.TimeUnit

class ChargingPhotoScheduler() {

    fun enqueue(photoUri: String, locationId: String, workManager: WorkManager) {
        val workContraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Retries back off exponentially from 10 s, so waits run about 10 s, 20 s, then 40 s.
        val uploadPhoto = OneTimeWorkRequest.Builder(UploadChargingLocationPhotoWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
            .setInputData(workDataOf(
                "IMAGE_URI" to photoUri,
                "LOCATION_KEY" to locationId,
            ))
            .setConstraints(workContraints)
            .build()

        // No input data is set because WorkManager passes the upload's output data in as this
        // job's input.
        val submitPhotoForModeration = OneTimeWorkRequest.Builder(SubmitChargingLocationPhotoWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
            .setConstraints(workContraints)
            .build()

        workManager
            .beginWith(uploadPhoto)
            .then(submitPhotoForModeration)
            .enqueue()
    }
}
