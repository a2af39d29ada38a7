package app.torsavik.addphoto

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import charging.location.photos.ChargingLocationPhotoEditViewModel
import charging.location.photos.ChargingLocationPhotosViewModel
import kotlinx.collections.immutable.toImmutableList
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import solvavia.ChargingLocationPhotoAddDestination
import solvavia.ChargingLocationPhotoPreviewView

private const val ADD_ROUTE = "add_photo"
private const val PREVIEW_ROUTE = "add_photo_preview"

/**
 * The add-photo flow of a charging location, as its detail opens it in a sheet: the add screen (gallery picker or
 * camera), then the preview of the picked photos, whose upload schedules the upload-then-submit workers; cancel, or
 * finish on the success screen, closes the flow through onClose.
 */
@Composable
fun AddPhotoContent(locationId: String, onClose: () -> Unit) {
    val navController = rememberNavController()
    NavHost(navController, startDestination = ADD_ROUTE) {
        composable(ADD_ROUTE) {
            ChargingLocationPhotoAddDestination(
                viewModel = koinInject<ChargingLocationPhotosViewModel> { parametersOf(locationId) },
                navigateToChargingLocationPhotoPreview = { navController.navigate(PREVIEW_ROUTE) },
            )
        }
        composable(PREVIEW_ROUTE) {
            // Made on arrival, so it reads the photos the add screen has just stored.
            val viewModel = koinInject<ChargingLocationPhotoEditViewModel> { parametersOf(locationId) }
            val state by viewModel.stateFlow.collectAsState(viewModel.initialState)
            ChargingLocationPhotoPreviewView(
                viewState = state,
                photoUris = state.chargingLocationPhotoPreviewViewState.photoUris.toImmutableList(),
                onUpload = viewModel::onPhotoSelected,
                onClose = {
                    viewModel.clearRepositories()
                    onClose()
                },
            )
        }
    }
}
