/*
 * Holds the screen state for browsing charging location photos and writes chosen photos into two
 * shared stores, one for photos and one for their URIs. savePhotos stores the photos and resets
 * the screen to Loading, and applyCleanState switches it to Empty. Confirming empties both stores
 * after the base class has handled confirmation.
 */
package charging.location.photos

import app.models.BaseStateViewModel
import app.models.CommonViewState
import app.util.DispatcherProvider
import photos.ui.PhotoCarousel
import photos.ui.PhotoGallery

class ChargingLocationPhotosViewModel(
    private val locationId: String,
    private val chargingLocationPhotoRepository: PhotoCarousel,
    private val chargingLocationPhotoUriRepository: PhotoGallery,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<ChargingLocationPhotosViewModel.ViewState>(dispatcherProvider) {

    /**
     * super.onConfirm runs first, so the base class handles confirmation before the stores are
     * emptied.
     */
    override fun onConfirm() {
        super.onConfirm()
        clearRepositories()
    }

    private fun clearRepositories() {
        chargingLocationPhotoRepository.clear()
        chargingLocationPhotoUriRepository.clear()
    }

    fun updatePhotoUris(uris: List<String>) {
        chargingLocationPhotoUriRepository.submitPhotos(uris)
    }

    fun savePhotos(photos: List<String>) {
        chargingLocationPhotoRepository.submitPhotos(photos)
        showCleanScreen()
    }

    fun applyCleanState() {
        updateState(
            ::cleanScreenState
        )
    }

    fun showCleanScreen() {
        updateState(
            ::defaultScreenState
        )
    }

    override fun createInitialState(): ViewState {
        return ViewState(screenState = CommonViewState.Loading)
    }

    data class ViewState(val screenState: CommonViewState) : BaseStateViewModel.ViewState

    /**
     * Both helpers keep the rest of the state and replace only screenState; they are passed to
     * updateState as function references.
     */
    private fun defaultScreenState(it: ViewState): ViewState = it.copy(
        screenState = CommonViewState.Loading
    )

    private fun cleanScreenState(it: ViewState) = it.copy(
        screenState = CommonViewState.Empty
    )
}
