/*
 * Outcomes of a submission: success, failure, or a signal to retry.
 */
package app.upload

sealed class UploadResult {

  data object Success : UploadResult()

  data object Failure : UploadResult()

  data object Retry : UploadResult()
}
