package app.upload

/**
 * One uploaded photo to submit for a charging location.
 */
data class PhotoSubmitRequest(val photoId: Int)
