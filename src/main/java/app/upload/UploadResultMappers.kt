/*
 * Turns Apollo responses of the two photo mutations into retry, success or failure results. A
 * network exception is checked first, so it wins over any data in the response.
 */
package app.upload

import app.graphql3.SubmitLocationPhotosMutation
import app.graphql3.UploadTempLocationPhotoMutation
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import uploadresult.PhotoUploadResult

/**
 * A network failure is worth another try; a response that does not report success is not.
 */
internal fun ApolloResponse<SubmitLocationPhotosMutation.Data>.toSendResult(): UploadResult = when {
  exception is ApolloNetworkException -> UploadResult.Retry
  data?.submitLocationPhotos?.success == true -> UploadResult.Success
  else -> UploadResult.Failure
}

internal fun ApolloResponse<UploadTempLocationPhotoMutation.Data>.toUploadResult(): PhotoUploadResult {
  val uploaded = data?.uploadTempLocationPhoto
  return when {
    exception is ApolloNetworkException -> PhotoUploadResult.Retry
    // Success needs both the success flag and a pk, so a successful response without a pk counts
    // as Failure.
    uploaded?.success == true && uploaded.pk != null -> PhotoUploadResult.Success(uploaded.pk)
    else -> PhotoUploadResult.Failure
  }
}
