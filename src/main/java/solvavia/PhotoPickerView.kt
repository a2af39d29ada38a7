package solvavia

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.icons.filled.PhotoLibrary

@Composable
internal fun PhotoPickerView(
    onResult: (list: List<Uri>) -> Unit,
    onClose: () -> Unit,
    buttonText: String,
    coroutineScope: CoroutineScope
) {
    // Registers a photo picker activity launcher that allows selecting up to five items.
    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5)) { uris ->
        // Callback is invoked after the user selects media items or closes the
        // photo picker.
        if (uris.isNotEmpty()) {
            // onResult runs in a coroutine of the caller's scope, after the result callback
            // returns; if that scope is already cancelled, the result is dropped.
            coroutineScope.launch {
                onResult(uris)
            }
        } else {
            // An empty list means nothing was picked, so the sheet is closed rather than reporting
            // an empty result.
            onClose()
        }
    }

    SheetContent(
        text = buttonText,
        icon = Icons.Filled.PhotoLibrary,
        onClick = {
            // Launch the photo picker.
            pickMedia.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        }
    )
}
