package photos.ui

/**
 * A picked photo as the photo stores hold it: its content URI, in the string form the view models
 * pass (updatePhotoUris, savePhotos).
 */
typealias Photo = String
