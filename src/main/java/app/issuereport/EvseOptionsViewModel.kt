/*
 * Builds the screen where the user picks which charge points of the selected location an issue
 * report concerns. Each onConfirm rebuilds the options from the report store and the location
 * store. selectAllOptions and toggleOption edit that list in view state, keeping the select-all
 * label and submit enablement in step. submitSelectedOptions writes the chosen pks back to the
 * report store.
 */
package app.issuereport

import app.analytics2.StringFormatter
import charging.search.ChargerSearchStateStore
import app.chargers.RecentlyViewedViewModel
import app.models.BaseStateViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.util.DispatcherProvider
import reportissue.ReportCategoryHelper
import reportissue.ReportIssueFlow
import reportissue.ReportIssueFlow.Step

class EvseOptionsViewModel(
    private val flowHandler: ReportIssueFlow,
    private val userIssueReportRepository: ChargerSearchStateStore,
    private val selectedChargingLocationInfoRepository: RecentlyViewedViewModel,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<EvseOptionsViewModel.ViewState>(dispatcherProvider) {

    override fun onConfirm(){
        super.onConfirm()
        loadInitialState()
    }

    private fun loadInitialState() {
        val issueReport = userIssueReportRepository.currentValue
        val category = issueReport.category
        val chargingLocationInfo = selectedChargingLocationInfoRepository.currentValue
        val selectedEvses = issueReport.evses

        // With no category the toolbar title is empty; otherwise the category is mapped to its
        // analytics category and then formatted.
        val categoryIssueText = category?.let {
            val analyticsCategory = ReportCategoryHelper.toAnalyticsCategory(category)
            electroResources.format(analyticsCategory)
        } ?: ""

        // With no location info there are no options, so the select-all label offers deselect-all
        // (nothing is unselected) and submit stays inactive.
        val chargePoints = chargingLocationInfo?.chargePoints ?: emptyList()

        // An option starts selected only when the report's evse list exists and contains that
        // charge point's pk; a null list leaves every option unselected.
        val statesList: List<EvseOptionItemViewState> = chargePoints.map { cp ->
            EvseOptionItemViewState(
                pk = cp.pk,
                physicalReference = cp.physicalReference,
                sockets = cp.sockets,
                isSelected = selectedEvses?.contains(cp.pk) == true
            )
        }

        // For example, 3 points with one already in the report gives true, enabling submit.
        val isSelectedAny = statesList.any { it.isSelected }

        setState {
            it.copy(
                toolbarState = CommonToolbarViewState(title = categoryIssueText),
                screenState = CommonViewState.Loading,
                submitButtonText = electroResources.format(TranslationKey.ReportAnIssueSubmitTitle),
                evseOptionStates = statesList,
                selectAllButtonText = instructionFor(statesList),
                instruction = electroResources.format(TranslationKey.ReportAnIssueEvseInstruction),
                submitButtonActive = isSelectedAny
            )
        }
    }

    /**
     * The step comes from the flow handler each call, not from the nextStep held in view state;
     * the caller supplies the navigation action.
     */
    fun navigateNext(navigateToStep: (Step) -> Unit) {
        navigateToStep(flowHandler.nextStepAfterCategory())
    }

    /**
     * State shown before onConfirm: empty title, no options, inactive submit. nextStep is computed
     * only here, since later copies never set it.
     */
    override fun createInitialState(): ViewState =
        ViewState(
            toolbarState = CommonToolbarViewState(title = ""),
            screenState = CommonViewState.Loading,
            submitButtonText = electroResources.format(TranslationKey.ReportAnIssueSubmitTitle),
            evseOptionStates = emptyList(),
            selectAllButtonText = "",
            instruction = electroResources.format(TranslationKey.ReportAnIssueEvseInstruction),
            submitButtonActive = false,
            nextStep = flowHandler.nextStepAfterCategory()
        )

    /**
     * Keeps the pks of selected options in list order and stores them via setFilters; an empty
     * selection stores an empty list.
     */
    fun submitSelectedOptions() {
        val selectedItems = activeState.evseOptionStates.mapNotNull { state ->
            if (state.isSelected) state.pk else null
        }

        flowHandler.nextStepAfterCategory()
        userIssueReportRepository.setFilters(selectedItems)
    }

    fun selectAllOptions() {
        // Acts as a toggle: if any option is unselected all become selected, otherwise all are
        // cleared. E.g. 3 options with 1 selected become 3 selected, the label switches to
        // deselect-all and submit turns on; a second press clears all and turns submit off.
        val anyNotSelected = activeState.evseOptionStates.any { !it.isSelected }
        val updatedOptions = activeState.evseOptionStates.map { state ->
            state.copy(isSelected = anyNotSelected)
        }

        setState {
            it.copy(
                evseOptionStates = updatedOptions,
                selectAllButtonText = instructionFor(updatedOptions),
                submitButtonActive = anyNotSelected
            )
        }
    }

    fun toggleOption(option: EvseOptionItemViewState) {
        // Matching uses data class equality on every field, so the passed item must equal the
        // current entry exactly; a stale item whose isSelected differs changes nothing, and
        // identical items would flip together.
        val newList = activeState.evseOptionStates.map { current ->
            if (current == option) {
                option.copy(isSelected = !option.isSelected)
            } else {
                current
            }
        }

        val anySelected = newList.any { it.isSelected }

        setState {
            it.copy(
                evseOptionStates = newList,
                selectAllButtonText = instructionFor(newList),
                submitButtonActive = anySelected
            )
        }
    }

    // Text of the select-all button: offers "select all" while any option is unselected
    private fun instructionFor(evseOptionStates: List<EvseOptionItemViewState>) =
        if (evseOptionStates.any { !it.isSelected }) {
            electroResources.format(TranslationKey.SelectAll)
        } else {
            electroResources.format(TranslationKey.ReportAnIssueEvseDeselectAll)
        }

    data class ViewState(
        val toolbarState: CommonToolbarViewState,
        val screenState: CommonViewState,
        val submitButtonText: String,
        val evseOptionStates: List<EvseOptionItemViewState>,
        val selectAllButtonText: String,
        val instruction: String,
        val submitButtonActive: Boolean = false,
        val nextStep: Step
    ) : BaseStateViewModel.ViewState
}
