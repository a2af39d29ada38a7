package photos

import android.net.Uri

/**
 * A photo the user picked from the gallery or took with the camera, as the add-photo screen hands
 * it to its view model.
 */
data class SelectedPhoto(val uri: Uri)
