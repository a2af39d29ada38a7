/*
 * Drives the screen that previews chosen charging location photos and sends them off for upload.
 * The initial state reads photos and their URIs from the two photo stores. onPhotoSelected
 * schedules one background job per URI through ChargingPhotoScheduler, switches to a success
 * screen via addPhoto, then empties both stores. Loading is the screen state until that success
 * state replaces it.
 */
package charging.location.photos

import app.analytics2.AnalyticsEvent2
import app.analytics2.AnalyticsEventListener
import app.analytics2.ElectroResources
import app.models.BaseStateViewModel
import app.models.CommonSuccessViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.util.DispatcherProvider
import androidx.work.WorkManager
import app.photo.ChargingPhotoScheduler
import valvarel.ChargingLocationPhotoPreviewViewState
import photos.ui.PhotoCarousel
import photos.ui.PhotoGallery

class ChargingLocationPhotoEditViewModel(
    private val locationId: String,
    private val electroResources: ElectroResources,
    private val chargingLocationPhotoUriRepository: PhotoGallery,
    private val chargingLocationPhotoRepository: PhotoCarousel,
    dispatcherProvider: DispatcherProvider,
    private val outcomeManager: AnalyticsEventListener,
    private val chargingPhotoScheduler: ChargingPhotoScheduler,
    private val workManager: WorkManager,
) : BaseStateViewModel<ChargingLocationPhotoEditViewModel.ViewState>(dispatcherProvider) {

    /**
     * Logs the upload analytics event and swaps the screen for the add-photo success view; the
     * stringKey argument is already formatted text and is shown as-is as the subtitle.
     */
    private fun addPhoto(stringKey: String) {
        outcomeManager.onEvent(
            AnalyticsEvent2.LOCATION_PHOTO_UPLOADED
        )

        val finishSubtextKey = stringKey
        val commonViewState = CommonViewState.Success(
            commonSuccessViewState = CommonSuccessViewState(
                image = CommonSuccessViewState.SuccessImage.ADD_PHOTO,
                title = electroResources.format(TranslationKey.ChargingLocationPhotoFinishText),
                subtitle = finishSubtextKey,
                primaryButtonText = electroResources.format(TranslationKey.CommonButtonFinish)
            )
        )
        // The loading overlay is switched off and the toolbar hidden, while the preview state and
        // locationId stay unchanged.
        updateState { currentState ->
            currentState.copy(
                screenState = commonViewState,
                showLoadingOverlay = false,
                // The toolbar is taken from the view model's current state
                commonToolbarViewState = currentState.commonToolbarViewState.copy(
                    hidden = true
                )
            )
        }
    }

    /**
     * The preview lists are taken from the stores only here; no later step of this view model
     * reads the stores again.
     */
    override fun createInitialState(): ViewState {
        val commonToolbarViewState = CommonToolbarViewState(
            title = electroResources.format(TranslationKey.ChargingLocationPhotoPreviewTitle)
        )

        val photoPreviewViewState = ChargingLocationPhotoPreviewViewState(
            uploadButtonText = electroResources.format(
                TranslationKey.CommonUpload
            ),
            cancelButtonText = electroResources.format(TranslationKey.CommonCancel),
            photos = chargingLocationPhotoRepository.getPhotos(),
            photoUris = chargingLocationPhotoUriRepository.getPhotos()
        )

        return ViewState(
            screenState = CommonViewState.Loading,
            showLoadingOverlay = false,
            commonToolbarViewState = commonToolbarViewState,
            chargingLocationPhotoPreviewViewState = photoPreviewViewState,
            locationId = locationId
        )
    }

    /**
     * Called at the end of onPhotoSelected after the jobs are queued; it empties the stores but
     * leaves the view state untouched.
     */
    fun clearRepositories() {
        chargingLocationPhotoRepository.clear()
        chargingLocationPhotoUriRepository.clear()
    }

    /**
     * With an empty URI list nothing is queued, yet the success screen still shows and the stores
     * are still cleared. Queueing comes before clearRepositories, so each URI is handed to the
     * scheduler before the stores are emptied.
     */
    fun onPhotoSelected() {
        // Each previewed photo is uploaded, then submitted, in the background.
        currentState.chargingLocationPhotoPreviewViewState.photoUris.forEach {
            chargingPhotoScheduler.enqueue(it.toString(), locationId, workManager)
        }
        addPhoto(
            stringKey = electroResources.format(
                TranslationKey.ChargingLocationBackgroundPhotoUploadFinishSubtext
            )
        )
        clearRepositories()
    }

    data class ViewState(
        val screenState: CommonViewState,
        val showLoadingOverlay: Boolean,
        val commonToolbarViewState: CommonToolbarViewState,
        val chargingLocationPhotoPreviewViewState: ChargingLocationPhotoPreviewViewState,
        val locationId: String
    ) : BaseStateViewModel.ViewState
}
