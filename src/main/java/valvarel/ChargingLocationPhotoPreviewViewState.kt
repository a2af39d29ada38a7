/*
 * Holds the photo preview's button labels together with its photos and their URIs.
 */
package valvarel

import android.net.Uri

data class ChargingLocationPhotoPreviewViewState(
  val uploadButtonText: String,
  val cancelButtonText: String,
  val photos: List<Any>,
  val photoUris: List<Uri>,
)
