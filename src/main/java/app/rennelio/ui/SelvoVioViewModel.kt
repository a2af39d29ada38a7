/*
 * Holds the state for a location screen: an image URL resolved from locationId, a translated
 * description and a current-time string. The initial state comes from the resolver, and a missing
 * or blank URL starts the screen in the generic error state. onConfirm sets the repository's local
 * flag and starts a timer that writes the formatted current time into the state.
 */
package app.rennelio.ui

import app.models.BaseStateViewModel
import app.models.CommonViewState
import app.charging2.LocationNameResolver
import app.charging2.PeriodicRunner
import app.presentation.format.ErrorViewStateFactory
import app.presentation.format.MediumDateTimeFormatter
import app.datasource.LocalRemoteSource
import app.analytics2.ElectroResources
import app.util.DispatcherProvider
import app.strings.TranslationKey
import kotlinx.datetime.Clock
import kotlin.time.Duration.Companion.seconds

class SelvoVioViewModel(
    private val locationId: String,
    private val errorViewStateCreator: ErrorViewStateFactory,
    private val electroResources: ElectroResources,
    private val getSelvoVioImageURLUseCase: LocationNameResolver,
    private val formatDateAsDateTimeUseCase: MediumDateTimeFormatter,
    private val selvoVioRepository: LocalRemoteSource,
    private val timer: PeriodicRunner,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<SelvoVioViewModel.ViewState>(dispatcherProvider) {

    /**
     * super.onConfirm runs first so the base class behaviour happens before the refresh and the
     * timer.
     */
    override fun onConfirm() {
        super.onConfirm()
        forceRefresh()
        // 1.seconds.inWholeMilliseconds is 1000.
        timer.start(delayMs = 1.seconds.inWholeMilliseconds) {
            // copy replaces only time; screenState, text and imageURL keep their values.
            updateState { it.copy(time = formatDateAsDateTimeUseCase.format(date = Clock.System.now())) }
        }
    }

    private fun forceRefresh() = selvoVioRepository.setLocalEnabled(true)

    // Without an image URL there is nothing to show, so the screen starts in the error state.
    override fun createInitialState(): ViewState {
        // Mapping null to "" lets the single isBlank check cover null, "" and whitespace such as "
        // ".
        val imageURL = getSelvoVioImageURLUseCase.getLocationName(locationId = locationId) ?: ""
        val screenState = if (imageURL.isBlank()) errorViewStateCreator.createGenericErrorState() else CommonViewState.Content
        return ViewState(
            screenState = screenState,
            text = electroResources.format(TranslationKey.RenneLioSelvoVioBarcodeTopDescription),
            time = "",
            imageURL = imageURL
        )
    }

    /**
     * time stays "" until the timer first runs.
     */
    data class ViewState(
        val screenState: CommonViewState,
        val text: String,
        val time: String,
        val imageURL: String,
    ) : BaseStateViewModel.ViewState
}
