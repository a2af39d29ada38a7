/*
 * Lists the vehicle types held in the EV details form and adds the one the user picks. On confirm,
 * the saved vehicle data becomes option rows sorted by model text, shown with the make, or a
 * generic error state when nothing is saved. Picking a listed option sends its numeric id, the
 * saved registration and its model text to the add-vehicle use case inside the view model's scope.
 * Success replaces the results with a success panel and hides the toolbar; failure shows the
 * generic error.
 */
package app.addvehicle

import app.analytics2.StringFormatter
import app.forms.EvDetailsForm
import app.models.BaseStateViewModel
import app.models.BaseStateViewModel.ViewState
import app.models.CommonSuccessViewState
import app.models.CommonSuccessViewState.SuccessImage
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.models.CommonViewState.Empty
import app.models.CommonViewState.Loading
import app.models.CommonViewState.Success
import app.presentation.format.DateRangeFormatter
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey
import app.util.DispatcherProvider
import app.vehicle.AddVehicleResult
import app.vehicle.AddVehicleUseCase
import ev.vehicles.EVOptionViewState
import ev.vehicles.VehicleType
import kotlinx.coroutines.launch

class SelectEVViewModel(
    private val addUserVehicleUseCase: AddVehicleUseCase,
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val selectedEVOptionsRepository: EvDetailsForm,
    private val formatYearRangeUseCase: DateRangeFormatter,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<SelectEVViewModel.SelectEVViewState>(dispatcherProvider) {
    override fun onConfirm() {
        super.onConfirm()
        applySelectedEVOption()
    }

    private fun applySelectedEVOption() {
        // Either the saved details or their vehicle data being null leads to the generic error
        // branch.
        val evDetails = selectedEVOptionsRepository.evDetailsState?.vehicleData
        if (evDetails != null) {
            // The results state is set to Loading while the make and options are filled in.
            // Sorting compares strings case-sensitively, so "e-208" sorts after "Zoe".
            updateState { it.copy(selectEVResultsViewState = Loading, evMake = evDetails.make, evOptions = mapToUIStates(evDetails.vehicleTypes).sortedBy { it.modelAndVersion }) }
        } else {
            updateState {
                it.copy(selectEVResultsViewState = mobileErrorViewStateCreator.createGenericErrorState())
            }
        }
    }

    /**
     * Make and options stay empty until onConfirm fills them from the form.
     */
    override fun createInitialState(): SelectEVViewState = SelectEVViewState(selectEVResultsViewState = Empty,
        evMake = "",
        infoText = electroResources.format(TranslationKey.SelectEvSelectModel),
        commonToolbarViewState = CommonToolbarViewState(electroResources.format(TranslationKey.ProfileAddEvOptionKey)),
        evOptions = emptyList()
    )

    /**
     * Every row starts unselected. Its id is the string form of octoEvDbId, which onEVSelected
     * turns back into a number.
     */
    private fun mapToUIStates(evOptions: List<VehicleType>): List<EVOptionViewState> = evOptions.map { ev ->
        EVOptionViewState(
            modelAndVersion = ev.fullVehicleModel,
            modelsAvailableDates = formatYearRangeUseCase.formatRange(ev.availabilityDateFrom, ev.availabilityDateTo),
            id = ev.octoEvDbId.toString(),
            isSelected = false,
            connectorsText = buildList {
                // The standard plug is always listed and the fast plug only when non-null;
                // joinToString's default ", " separator gives, for example, "Type 2, CCS", or
                // "Type 2" alone.
                add(ev.chargePlug)
                ev.fastchargePlug?.let { add(it) }
            }.joinToString()
        )
    }

    data class SelectEVViewState(
        val selectEVResultsViewState: CommonViewState,
        val evMake: String,
        val infoText: String,
        val evOptions: List<EVOptionViewState>,
        val commonToolbarViewState: CommonToolbarViewState
    ) : ViewState

    /**
     * An id that matches no current option does nothing; a match clears the results to Empty
     * before the add call starts.
     */
    fun onEVSelected(selectedEVId: String) {
        currentState.evOptions.firstOrNull { it.id == selectedEVId }?.let { evDetails ->
            updateState { it.copy(selectEVResultsViewState = Empty) }
            scope.launch {
                // The id must parse as an Int, or toInt throws. The registration is null when the
                // form holds no details.
                when (addUserVehicleUseCase.execute(selectedEVId.toInt(), selectedEVOptionsRepository.evDetailsState?.evRegistration, evDetails.modelAndVersion)) {
                    is AddVehicleResult.Failure -> updateState { it.copy(selectEVResultsViewState = mobileErrorViewStateCreator.createGenericErrorState()) }
                    is AddVehicleResult.Success -> showAddEVPrompt()
                }
            }
        }
    }

    /**
     * Swaps the results for a success panel whose Done button text comes from the string
     * formatter, and hides the toolbar.
     */
    private fun showAddEVPrompt() {
        updateState {
            it.copy(
                selectEVResultsViewState = Success(
                    CommonSuccessViewState(
                        image = SuccessImage.ADD_EV,
                        title = electroResources.format(TranslationKey.SelectEvSuccessTitle),
                        subtitle = electroResources.format(TranslationKey.SelectEvSuccessSubtitle),
                        primaryButtonText = electroResources.format(TranslationKey.CommonButtonWordDone)
                    )
                ),
                commonToolbarViewState = currentState.commonToolbarViewState.copy(
                    hidden = true
                ),
            )
        }
    }
}
