/*
 * Sends photo uploads and photo submissions as GraphQL mutations through the Apollo client held by
 * the refresher, running each network call on the IO dispatcher. uploadImage sends raw image bytes
 * as a file upload, and sendVehicleUpdate submits a list of photo ids against a charging location.
 * Neither call writes its response into the normalized cache.
 */
package app.upload

import app.graphql2.LocationPhotoUpload
import app.graphql3.SubmitLocationPhotosMutation
import app.graphql3.UploadTempLocationPhotoMutation as UploadPhotoMutation
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.DefaultUpload
import kotlinx.coroutines.withContext
import com.apollographql.apollo.cache.normalized.doNotStore
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.FetchPolicy
import uploadresult.PhotoUploadResult

class ApolloUploadApi(private val juicyApolloClient: WebSocketRefresher, private val dispatcherProvider: DispatcherProvider) {

  suspend fun sendVehicleUpdate(chargingLocationId: String, photos: List<PhotoSubmitRequest>): UploadResult {
    // Only the photo id of each request is sent, so an empty list produces a mutation with an
    // empty photos list.
    val listOfPhotos = photos.map { photo ->
      LocationPhotoUpload(pk = photo.photoId)
    }

    val mutation = SubmitLocationPhotosMutation(
      chargingLocation = chargingLocationId,
      photos = listOfPhotos
    )

    return withContext(dispatcherProvider.io) {
      val apolloQuery = juicyApolloClient.apolloClient.mutation(mutation)
        .fetchPolicy(FetchPolicy.NetworkOnly)
      val query = apolloQuery.doNotStore(true)
      val data = query.execute()

      data.toSendResult()
    }
  }

  suspend fun uploadImage(image: ByteArray): PhotoUploadResult {
    return withContext(dispatcherProvider.io) {
      val uploadPhotoMutation =
        UploadPhotoMutation(
          photo = DefaultUpload.Builder()
            .contentType("image/jpeg")
            .fileName("IMG.jpeg")
            .content(image)
            .build()
        )

      val apolloQuery = juicyApolloClient.apolloClient.mutation(uploadPhotoMutation)
      val query = apolloQuery.doNotStore(true)
      val data = query.execute()

      data.toUploadResult()
    }
  }
}
