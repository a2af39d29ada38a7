/*
 * Shows a camera button in a sheet. On click it reports the click, then asks for the camera
 * permission. If the permission is granted, it creates an image Uri, stores it in remembered state
 * and launches the camera to write into that Uri. When the camera reports a saved picture, the
 * stored Uri is delivered as a one-item list through onResult, launched in the given coroutine
 * scope. A capture that is not saved calls onClose instead.
 */
package solvavia

import android.Manifest
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.common.extensions.createImageUri
import androidx.compose.material.icons.Icons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.icons.filled.PhotoCamera

@Composable
internal fun CameraView(
    onCameraClicked: () -> Unit,
    onResult: (list: List<Uri>) -> Unit,
    onClose: () -> Unit,
    buttonText: String,
    coroutineScope: CoroutineScope
) {
    val context = LocalContext.current
    val pickedUri = remember { mutableStateOf<Uri?>(null) }
    val takePictureLaunch = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) {
        // Callback is invoked after the camera returns, telling whether a picture
        // was saved.
        if (it) {
            // The Uri is read from the shared state because this callback is registered before any
            // Uri exists, and it needs the one the permission callback stored; a null Uri delivers
            // nothing and skips onClose.
            getPickedUri(pickedUri)?.let { uri ->
                coroutineScope.launch {
                    onResult(listOf(uri))
                }
            }

        } else {
            onClose()
        }
    }
    val permissionLauncher =
        // Launch the request permission activity and callback is invoked after permission granted or not
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            // A refused permission ends the flow silently, calling neither onClose nor onResult.
            if (it) {
                setPickedUri(pickedUri, context.createImageUri())
                getPickedUri(pickedUri)?.let { uri -> takePictureLaunch.launch(uri) }
            }
        }

    SheetContent(
        text = buttonText,
        icon = Icons.Filled.PhotoCamera,
        onClick = { requestCameraPermission(onCameraClicked, permissionLauncher) }
    )
}

private fun getPickedUri(pickedUri: MutableState<Uri?>) = pickedUri.value

private fun requestCameraPermission(
    onCameraClicked: () -> Unit,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    // onCameraClicked runs before the permission prompt, whatever the prompt's outcome.
    onCameraClicked()
    permissionLauncher.launch(Manifest.permission.CAMERA)
}

private fun setPickedUri(pickedUri: MutableState<Uri?>, uri: Uri?) {
    pickedUri.value = uri
}
