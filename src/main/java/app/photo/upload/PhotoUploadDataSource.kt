/*
 * Sends raw image bytes to the upload API and returns its result.
 */
package app.photo.upload

import app.upload.ApolloUploadApi

class PhotoUploadDataSource(
    private val photoApiService: ApolloUploadApi,
) {
    suspend fun uploadPhotoBytes(bytes: ByteArray) = photoApiService.uploadImage(image = bytes)
}
