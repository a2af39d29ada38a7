package app.upload

import app.graphql2.LocationPhotoUpload
import app.graphql3.SubmitLocationPhotosMutation
import app.graphql3.UploadPhotoMutation
import app.photos.PhotoSubmitRequest
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import i6.C_2
import kotlinx.coroutines.withContext
import o6.e
import o6.g
import o6.j_2

class ApolloUploadApi(private val juicyApolloClient: WebSocketRefresher, private val dispatcherProvider: DispatcherProvider) {

  /**
   * An empty photos list still sends the mutation, with an empty value list.
   */
  suspend fun sendVehicleUpdate(chargingLocationId: String, photos: List<PhotoSubmitRequest>): UploadResult {
    // Only the pk is taken from each request.
    val listOfPhotos = photos.map { photo ->
      LocationPhotoUpload(pk = photo.pk)
    }

    val mutation = SubmitLocationPhotosMutation(
      chargingLocationId = chargingLocationId,
      value = listOfPhotos
    )

    // The network call runs on the io dispatcher, and its data is mapped to an UploadResult before
    // returning.
    return withContext(dispatcherProvider.io) {
      val apolloQuery = juicyApolloClient.apolloClient.r(mutation)
        .g(j_2.NetworkOnly)
      val query = apolloQuery.e(true)
      val data = query.f()

      data.toSendResult()
    }
  }

  suspend fun uploadImage(image: ByteArray): UploadResult {
    return withContext(dispatcherProvider.io) {
      // The part is always labelled image/jpeg with a fixed file name. The bytes are not checked.
      val uploadPhotoMutation =
        UploadPhotoMutation(
          photo = C_2.a_2()
            .e("image/jpeg")
            .f("IMG.jpeg")
            .c(image)
            .b()
        )

      val apolloQuery = juicyApolloClient.apolloClient.r(uploadPhotoMutation)
      val query = apolloQuery.e(true)
      val data = query.f()

      data.toUploadResult()
    }
  }
}
