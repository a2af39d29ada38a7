/*
 * Uploads one photo request for a charging location by wrapping it in a single-item list for the
 * API's batch call.
 */
package app.photo.upload

import app.upload.ApolloUploadApi
import app.upload.PhotoSubmitRequest

class PhotoRepository(
    private val photoApiService: ApolloUploadApi,
) {
    suspend fun uploadPhoto(
        locationId: String,
        request: PhotoSubmitRequest,
    ) = photoApiService.sendVehicleUpdate(
        chargingLocationId = locationId,
        photos = listOf(request),
    )
}
