package uploadresult

/**
 * The outcome of uploading a photo's bytes: the uploaded photo's id on success.
 */
sealed class PhotoUploadResult {

  data class Success(val photoId: Int) : PhotoUploadResult()

  data object Failure : PhotoUploadResult()

  data object Retry : PhotoUploadResult()
}
