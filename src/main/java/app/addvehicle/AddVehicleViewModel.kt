/*
 * Drives a screen where the user picks an electric vehicle step by step (make, then model, then
 * version, then a dated spec) and adds the chosen spec to their account. Each step fetches options
 * from VehicleRepository on the io dispatcher, maps them to sorted OptionItem lists and shows them
 * in the shared option panel, tagged with their step. A select call stores the choice, reveals
 * that step's button with the chosen name and, except for the final date step, fetches the next
 * step. When a step returns exactly one model, version or date, it is selected automatically, so
 * one tap can run the chain down to a spec. All screen data lives in one immutable ViewState
 * replaced through updateState, and selectedVehicleId, set only when a spec is chosen, is what
 * addVehicle submits.
 */
package app.addvehicle

import app.analytics2.Logger
import app.analytics2.StringFormatter
import app.models.BaseStateViewModel
import app.models.CommonButtonViewState
import app.models.CommonSuccessViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.DateRangeFormatter
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey
import app.util.DispatcherProvider
import app.vehicle.AddVehicleResult
import app.vehicle.AddVehicleUseCase
import ev.vehicles.AddEVManuallyViewState
import ev.vehicles.EVOptionsViewState
import ev.vehicles.ModelDateOptionsViewState
import ev.vehicles.OptionItem
import ev.vehicles.VehicleOption
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import result.onFailure
import result.onLoading
import result.onSuccess
import result.stateIn
import vehiclerepository.VehicleRepository

internal
class AddVehicleViewModel(
    private val evdeTroApiService: VehicleRepository,
    private val addUserVehicleUseCase: AddVehicleUseCase,
    private val mobileErrorViewStateCreator: ErrorViewStateFactory,
    private val announcer: Logger,
    private val formatYearRangeUseCase: DateRangeFormatter,
    private val electroResources: StringFormatter,
    private val dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<AddVehicleViewModel.ViewState>(dispatcherProvider) {

    /**
     * Whole screen state, copied on every update. The four step buttons start hidden and are
     * revealed with the chosen name once their step is picked. evOptionsViewState holds the
     * current list and the step it belongs to. selectedVehicleId is the evDbId of the picked spec
     * and stays null until one is chosen.
     */
    data class ViewState(
        val addEVResultsViewState: CommonViewState,
        val commonToolbarViewState: CommonToolbarViewState,
        val addEVButtonViewState: CommonButtonViewState,
        val makeButtonViewState: CommonButtonViewState,
        val modelButtonViewState: CommonButtonViewState,
        val modelVersionButtonViewState: CommonButtonViewState,
        val modelDateButtonViewState: CommonButtonViewState,
        val addEVManuallyViewState: AddEVManuallyViewState,
        val evOptionsViewState: EVOptionsViewState,
        val modelDateOptionsViewState: ModelDateOptionsViewState,
        val showLoadingOverlay: Boolean,
        val selectedVehicleId: Int?,
    ) : BaseStateViewModel.ViewState

    /**
     * Starts with the add button disabled, every step button hidden with a blank title, no results
     * and no selection; nothing is fetched until onConfirm.
     */
    override fun createInitialState(): ViewState = ViewState(
        addEVResultsViewState = CommonViewState.Empty,
        commonToolbarViewState = CommonToolbarViewState(
            title = electroResources.format(TranslationKey.ProfileAddEvOption),
            showTrailingIcon = true,
        ),
        addEVButtonViewState = CommonButtonViewState(
            buttonTitle = electroResources.format(TranslationKey.AddEvButtonText),
            enabled = false,
        ),
        makeButtonViewState = CommonButtonViewState(
            buttonTitle = "",
            isHidden = true,
        ),
        modelButtonViewState = CommonButtonViewState(
            buttonTitle = "",
            isHidden = true,
        ),
        modelVersionButtonViewState = CommonButtonViewState(
            buttonTitle = "",
            isHidden = true,
        ),
        modelDateButtonViewState = CommonButtonViewState(
            buttonTitle = "",
            isHidden = true,
        ),
        addEVManuallyViewState = AddEVManuallyViewState(),
        evOptionsViewState = EVOptionsViewState(),
        modelDateOptionsViewState = ModelDateOptionsViewState(
            title = electroResources.format(TranslationKey.ModelDate),
        ),
        showLoadingOverlay = false,
        selectedVehicleId = null,
    )

    override fun onConfirm() {
        super.onConfirm()
        // Confirmation starts the flow. Makes are fetched here and otherwise only by
        // reloadFor(MAKE).
        loadMakes()
    }

    override fun onDismiss() {
        // The state is reset to the initial one before the base class handles the dismissal, so no
        // earlier selection or result survives it.
        updateState { restoreState(it) }
        super.onDismiss()
    }

    private fun loadMakes() {
        // Unlike the other loaders, this one clears the results view while loading instead of
        // raising the overlay. On success, withMakes shows the sorted makes. Failures go to
        // showError in every loader.
        evdeTroApiService.getMakes()
            .flowOn(dispatcherProvider.io)
            .onFailure { showError(it) }
            .onLoading { updateState { it.copy(addEVResultsViewState = CommonViewState.Empty) } }
            .onSuccess { showMakeOptions(it.sorted()) }
            .stateIn(scope)
    }


    private fun loadModelVersions() {
        // Calls getModels with the stored make and model, using empty strings where either is
        // missing. The result goes to showMakes, which offers it as model versions or falls back
        // to the spec search when nothing comes back.
        val make = currentState.addEVManuallyViewState.make?.value ?: ""
        val model = currentState.addEVManuallyViewState.model?.value ?: ""
        evdeTroApiService
            .getModels(make = make, model = model)
            .flowOn(dispatcherProvider.io)
            .onFailure { showError(it) }
            .onLoading { showLoading() }
            .onSuccess { showMakes(it.sorted()) }
            .stateIn(scope)
    }

    private fun loadModels() {
        // Calls getVariants for the stored make. showModels offers the result as models, or skips
        // to the spec search when the list is empty.
        val make = currentState.addEVManuallyViewState.make?.value ?: ""
        evdeTroApiService
            .getVariants(make)
            .flowOn(dispatcherProvider.io)
            .onFailure { showError(it) }
            .onLoading { showLoading() }
            .onSuccess { vehicles -> showModels(vehicles.sorted()) }
            .stateIn(scope)
    }


    private fun loadModelDates() {
        val make = currentState.addEVManuallyViewState.make?.value ?: ""
        val model = currentState.addEVManuallyViewState.model?.value ?: ""
        // The version stays nullable here, unlike make and model. The current selectedVehicleId is
        // passed as well; every select step before this one resets it to null.
        val modelVersion = currentState.addEVManuallyViewState.modelVersion?.value
        evdeTroApiService.getVehicleSpecs(make, model, modelVersion, currentState.selectedVehicleId)
            .flowOn(dispatcherProvider.io)
            .onFailure { showError(it) }
            .onLoading { showLoading() }
            .onSuccess { showSearchResults(it) }
            .stateIn(scope)
    }

    fun addVehicle() {
        // Without a chosen spec the call does nothing, so the add button's enabled flag is not the
        // only guard.
        val vehicle = currentState.selectedVehicleId ?: return
        showLoading()
        scope.launch {
            // This is read inside the coroutine, so it reflects the state when the coroutine runs.
            val makeAndModelVersion = currentState.addEVManuallyViewState.makeAndModelVersion
            // The second argument is always null here. Failure shows the generic error instead of
            // the exception-specific one the loaders use. Both branches clear the overlay raised
            // by showLoading.
            when (val result = addUserVehicleUseCase.execute(vehicle, null, makeAndModelVersion)) {
                is AddVehicleResult.Failure -> {
                    updateState {
                        it.copy(
                            addEVResultsViewState = mobileErrorViewStateCreator.createGenericErrorState(),
                            showLoadingOverlay = false,
                        )
                    }
                }
                is AddVehicleResult.Success -> {
                    showAddEv()
                }
            }
        }
    }

    /**
     * Turns raw names into options. A null or empty name is shown with the Standard label but
     * keeps its original value, which may be null. Sorting is by the shown name in natural String
     * order, so ["b", "A"] becomes A then b, and capital letters sort before lower-case ones.
     */
    private fun List<String?>.sorted(): List<OptionItem> {
        return this.map {
            OptionItem(
                name = if (!it.isNullOrEmpty()) it else electroResources.format(TranslationKey.Standard),
                value = it,
            )
        }.sortedWith(MakeNameComparator())
    }

    private class MakeNameComparator : Comparator<OptionItem> {

        override fun compare(o1: OptionItem, o2: OptionItem): Int {
            // Compares display names only and is case-sensitive; option values play no part in the
            // order.
            return compareValues(o1.name, o2.name)
        }
    }

    private fun VehicleOption.mapToOption(): ModelDateOptionsViewState.ModelDateOption {
        // Builds the spec label from the version, the bracketed capacity and the date range.
        // Version V gives "V (<capacity>) <range>", and a null version gives "(<capacity>)
        // <range>". The full battery capacity is converted with toInt before it is formatted with
        // the kW key.
        val make = this.vehicleModelVersion?.let { "$it " }.orEmpty()
        val capacity =
            electroResources.format(TranslationKey.FormattedKw, this.batteryCapacityFull.toInt().toString())
        val range = formatYearRangeUseCase.formatRange(this.availabilityDateFrom, this.availabilityDateTo)
        return ModelDateOptionsViewState.ModelDateOption("$make($capacity) $range", this.evDbId)
    }

    private fun showMakeOptions(results: List<OptionItem>) {
        // Unlike the later steps, a single make is not picked automatically; its button is only
        // marked disabled.
        updateState { withMakes(results, it) }
    }

    /**
     * Shows the make list. The results view is set to Loading, the add button is disabled, every
     * step button is hidden, the date list is closed and any picked spec is dropped, so the chain
     * starts over.
     */
    private fun withMakes(results: List<OptionItem>, it: ViewState) =
        it.copy(
            addEVResultsViewState = CommonViewState.Loading,
            addEVButtonViewState = currentState.addEVButtonViewState.copy(enabled = false),
            makeButtonViewState = currentState.makeButtonViewState.copy(enabled = results.size != 1, isHidden = true),
            modelButtonViewState = currentState.modelButtonViewState.copy(isHidden = true),
            modelVersionButtonViewState = currentState.modelVersionButtonViewState.copy(isHidden = true),
            modelDateButtonViewState = currentState.modelDateButtonViewState.copy(isHidden = true),
            evOptionsViewState = currentState.evOptionsViewState.copy(
                items = results,
                type = EVOptionsViewState.OptionType.MAKE,
                isDisplayed = true,
            ),
            modelDateOptionsViewState = currentState.modelDateOptionsViewState.copy(isDisplayed = false),
            selectedVehicleId = null,
        )

    private fun showSearchOptions(options: List<ModelDateOptionsViewState.ModelDateOption>) {
        // The list is shown first, so that with one option the selectModelDate call below replaces
        // the open list with the choice.
        updateState { withSearchOptions(options, it) }
        // If only one model-date option is available, select it right away
        if (options.size == 1) {
            selectModelDate(options.first())
        }
    }

    /**
     * Opens the date list and closes the option panel. The date button is disabled when there is
     * only one option, the overlay is cleared and the add button stays disabled until a date is
     * picked.
     */
    private fun withSearchOptions(
        options: List<ModelDateOptionsViewState.ModelDateOption>,
        it: ViewState,
    ) = it.copy(
        addEVButtonViewState = currentState.addEVButtonViewState.copy(enabled = false),
        modelDateButtonViewState = currentState.modelDateButtonViewState.copy(
            enabled = options.size != 1,
            isHidden = true,
        ),
        evOptionsViewState = currentState.evOptionsViewState.copy(isDisplayed = false),
        modelDateOptionsViewState = currentState.modelDateOptionsViewState.copy(
            modelDateOptions = options,
            isDisplayed = true,
        ),
        showLoadingOverlay = false,
    )

    /**
     * Receives the results of loadModelVersions. An empty list means there is no version to
     * choose, so a placeholder version is stored and specs are searched directly. A single version
     * is picked automatically, which runs loadModelDates.
     */
    private fun showMakes(results: List<OptionItem>) {
        if (results.isEmpty()) {
            updateState { withManualEntry(it) }
            loadDefaultDates()
        } else {
            updateState { withModelVersionOptions(results, it) }
            if (results.size == 1) {
                selectModelVersion(results.first())
            }
        }
    }

    /**
     * Like withModelOptions but one step further: only the date button is hidden, and the list is
     * tagged MODEL_VERSION.
     */
    private fun withModelVersionOptions(results: List<OptionItem>, it: ViewState) =
        it.copy(
            addEVButtonViewState = currentState.addEVButtonViewState.copy(enabled = false),
            modelVersionButtonViewState = currentState.modelVersionButtonViewState.copy(
                enabled = results.size != 1,
                isHidden = true,
            ),
            modelDateButtonViewState = currentState.modelDateButtonViewState.copy(isHidden = true),
            evOptionsViewState = currentState.evOptionsViewState.copy(
                items = results,
                type = EVOptionsViewState.OptionType.MODEL_VERSION,
                isDisplayed = true,
            ),
            modelDateOptionsViewState = currentState.modelDateOptionsViewState.copy(isDisplayed = false),
            showLoadingOverlay = false,
            selectedVehicleId = null,
        )

    /**
     * Stores an OptionItem with a blank name and value as the version, so loadModelDates sends
     * that value rather than null. The option panel flag is set to shown, but its items are left
     * unchanged.
     */
    private fun withManualEntry(it: ViewState) =
        it.copy(
            addEVManuallyViewState = currentState.addEVManuallyViewState.copy(modelVersion = OptionItem("", "")),
            evOptionsViewState = currentState.evOptionsViewState.copy(isDisplayed = true),
        )

    /**
     * With no models, the model and version steps are skipped, any stored model and version are
     * cleared, and specs are fetched for the make alone.
     */
    private fun showModels(results: List<OptionItem>) {
        if (results.isEmpty()) {
            updateState {
                it.copy(addEVManuallyViewState = it.addEVManuallyViewState.copy(model = OptionItem("", ""), modelVersion = null))
            }
            loadDefaultDates()
        } else {
            updateState { withModelOptions(results, it) }
            // A single model triggers selectModel, which fetches versions and may auto-select
            // again further down the chain.
            if (results.size == 1) {
                selectModel(results.first())
            }
        }
    }

    /**
     * Shows the model list, hides the version and date buttons, closes the date list, clears the
     * overlay and drops any picked spec.
     */
    private fun withModelOptions(results: List<OptionItem>, it: ViewState) =
        it.copy(
            addEVButtonViewState = currentState.addEVButtonViewState.copy(enabled = false),
            modelButtonViewState = currentState.modelButtonViewState.copy(
                enabled = results.size != 1,
                isHidden = true,
            ),
            modelVersionButtonViewState = currentState.modelVersionButtonViewState.copy(isHidden = true),
            modelDateButtonViewState = currentState.modelDateButtonViewState.copy(isHidden = true),
            evOptionsViewState = currentState.evOptionsViewState.copy(
                items = results,
                type = EVOptionsViewState.OptionType.MODEL,
                isDisplayed = true,
            ),
            modelDateOptionsViewState = currentState.modelDateOptionsViewState.copy(isDisplayed = false),
            showLoadingOverlay = false,
            selectedVehicleId = null,
        )

    private fun showError(e: Exception) {
        updateState { withError(e, it) }
    }

    /**
     * Uses the exception-specific error state. Every other field, including the option panel, is
     * left as it was.
     */
    private fun withError(e: Exception, it: ViewState) =
        it.copy(
            addEVResultsViewState = mobileErrorViewStateCreator.createErrorState(e),
            showLoadingOverlay = false,
        )

    fun selectMake(make: OptionItem) {
        // Only the make is replaced. The stored model and version stay until later steps overwrite
        // them.
        updateState { withMakeSelected(make, it) }
        loadModels()
    }

    private fun withMakeSelected(make: OptionItem, it: ViewState) =
        it.copy(
            addEVManuallyViewState = currentState.addEVManuallyViewState.copy(make = make),
            makeButtonViewState = currentState.makeButtonViewState.copy(
                buttonTitle = make.name,
                isHidden = false,
            ),
            selectedVehicleId = null,
        )

    fun selectModelDate(modelDateOption: ModelDateOptionsViewState.ModelDateOption) {
        updateState { withModelDateSelected(modelDateOption, it) }
    }

    /**
     * Final step. It enables the add button, titles the date button with the option's text and
     * stores the option's evDbId as selectedVehicleId for addVehicle.
     */
    private fun withModelDateSelected(
        it: ModelDateOptionsViewState.ModelDateOption,
        it1: ViewState,
    ) = it1.copy(
        addEVResultsViewState = CommonViewState.Loading,
        addEVButtonViewState = currentState.addEVButtonViewState.copy(enabled = true),
        modelDateButtonViewState = currentState.modelDateButtonViewState.copy(
            buttonTitle = it.modelDate,
            isHidden = false,
        ),
        evOptionsViewState = currentState.evOptionsViewState.copy(isDisplayed = false),
        modelDateOptionsViewState = currentState.modelDateOptionsViewState.copy(isDisplayed = false),
        selectedVehicleId = it.evDbId,
    )

    fun selectModel(model: OptionItem) {
        updateState { withModelSelected(model, it) }
        // Stores the model, then fetches its versions with the updated state.
        loadModelVersions()
    }

    private fun withModelSelected(model: OptionItem, it: ViewState) =
        it.copy(
            addEVManuallyViewState = currentState.addEVManuallyViewState.copy(model = model),
            modelButtonViewState = currentState.modelButtonViewState.copy(
                buttonTitle = model.name,
                isHidden = false,
            ),
            selectedVehicleId = null,
        )

    fun selectModelVersion(modelVersion: OptionItem) {
        updateState { withModelVersionSelected(modelVersion, it) }
        loadModelDates()
    }

    /**
     * Closes the option panel, because what follows is either the date list or a direct spec
     * selection.
     */
    private fun withModelVersionSelected(modelVersion: OptionItem, it: ViewState) =
        it.copy(
            addEVManuallyViewState = currentState.addEVManuallyViewState.copy(modelVersion = modelVersion),
            modelVersionButtonViewState = currentState.modelVersionButtonViewState.copy(
                buttonTitle = modelVersion.name,
                isHidden = false,
            ),
            evOptionsViewState = currentState.evOptionsViewState.copy(isDisplayed = false),
            selectedVehicleId = null,
        )

    /**
     * Re-runs the fetch for the step whose list is being shown.
     */
    fun reloadFor(type: EVOptionsViewState.OptionType) {
        when (type) {
            EVOptionsViewState.OptionType.MAKE -> {
                loadMakes()
            }
            EVOptionsViewState.OptionType.MODEL -> {
                loadModels()
            }
            EVOptionsViewState.OptionType.MODEL_VERSION -> {
                loadModelVersions()
            }
            // For dates, a closed list is reopened from the cached options without a fetch, and
            // only an open list triggers a new search. Reopening a single cached option selects it
            // again through showSearchOptions.
            EVOptionsViewState.OptionType.MODEL_DATE -> {
                val modelDateOptions = currentState.modelDateOptionsViewState
                if (!modelDateOptions.isDisplayed) {
                    showSearchOptions(modelDateOptions.modelDateOptions)
                } else {
                    loadModelDates()
                }
            }
        }
    }

    /**
     * No spec matched. The overlay is cleared and the ErrorTitle text is logged, while the results
     * view and the add button are left unchanged.
     */
    private fun showEmptyState() {
        updateState { resetState(it) }
        announcer.log(electroResources.format(TranslationKey.ErrorTitle))
    }

    private fun resetState(it: ViewState) =
        it.copy(showLoadingOverlay = false)

    /**
     * Ignores its argument and always returns initialState.
     */
    private fun restoreState(it: ViewState) = initialState

    /**
     * Decides how to present specs. With none, showEmptyState runs. A single spec flagged as
     * missing its date is chosen directly. Otherwise the specs that have a date become date
     * options and the rest are dropped, and when none has a date the first spec is chosen. For
     * example, three specs of which two have a date give two options; if only one has a date,
     * showSearchOptions auto-selects it.
     */
    private fun showSearchResults(results: List<VehicleOption>) {
        when {
            results.isEmpty() -> showEmptyState()
            results.size == 1 && results.first().isAvailabilityDateMissing -> selectResult(results.first())
            results.filter { it.hasAvailabilityDate }.isNotEmpty() -> showSearchOptions(
                results.filter { it.hasAvailabilityDate }.map { it.mapToOption() },
            )
            else -> selectResult(results.first())
        }
    }

    private fun selectResult(result: VehicleOption) {
        updateState { withSelectedResult(result, it) }
    }

    /**
     * Picks a spec without the date list. It enables the add button and stores the spec's evDbId,
     * and the date button is not touched.
     */
    private fun withSelectedResult(it: VehicleOption, it1: ViewState) =
        it1.copy(
            addEVResultsViewState = CommonViewState.Loading,
            addEVButtonViewState = currentState.addEVButtonViewState.copy(enabled = true),
            evOptionsViewState = currentState.evOptionsViewState.copy(isDisplayed = false),
            showLoadingOverlay = false,
            selectedVehicleId = it.evDbId,
        )

    private fun showLoading() {
        updateState { withLoadingOverlay(it) }
    }

    /**
     * Hides the option panel while a fetch runs. The show and error helpers clear the overlay
     * again when results arrive.
     */
    private fun withLoadingOverlay(it: ViewState) =
        it.copy(
            evOptionsViewState = currentState.evOptionsViewState.copy(isDisplayed = false),
            showLoadingOverlay = true,
        )

    private fun showAddEv() {
        val addEvSuccess = CommonSuccessViewState(
            animationType = CommonSuccessViewState.SuccessImage.ADD_EV,
            title = electroResources.format(TranslationKey.SelectEvSuccessTitle),
            subtitle = electroResources.format(TranslationKey.SelectEvSuccessSubtitle),
            primaryButton = electroResources.format(TranslationKey.CommonButtonWordDone),
        )
        // The success view replaces the results, and the toolbar is hidden while it shows.
        updateState { withAddEvRequest(CommonViewState.Success(addEvSuccess), it) }
    }

    private fun withAddEvRequest(
        it: CommonViewState,
        it1: ViewState,
    ) = it1.copy(
        addEVResultsViewState = it,
        commonToolbarViewState = currentState.commonToolbarViewState.copy(hidden = true),
        showLoadingOverlay = false,
    )

    /**
     * The spec search used when a step has no options; it sends the same request as
     * loadModelDates.
     */
    private fun loadDefaultDates() {
        loadModelDates()
    }
}
