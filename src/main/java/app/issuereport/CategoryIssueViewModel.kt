/*
 * Builds the category picker for an issue report. On confirm it reads the report in progress from
 * the shared state store, maps the report's type to its categories, and turns each category into
 * an option with a localized title and the flow step that follows it. Selecting a category either
 * looks up the next step and hands it to a navigation callback, or records the category in the
 * store. The toolbar title comes from the report type, so a report with no type leaves an empty
 * title and no options.
 */
package app.issuereport

import app.analytics2.StringFormatter
import app.models.BaseStateViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.util.DispatcherProvider
import charging.search.ChargerSearchStateStore
import reportissue.ReportCategory
import reportissue.ReportCategoryHelper
import reportissue.ReportIssueFlow
import reportissue.ReportType
import reportissue.ReportTypeMappings
import reportissue.UserIssueReport

class CategoryIssueViewModel(
    private val flowHandler: ReportIssueFlow,
    private val userIssueReportRepository: ChargerSearchStateStore,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<CategoryIssueViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val toolbarState: CommonToolbarViewState,
        val screenState: CommonViewState,
        val optionStates: List<CategoryOptionViewState>,
    ) : BaseStateViewModel.ViewState

    /**
     * Runs the base confirm handling first, then rebuilds the options from the current report.
     */
    override fun onConfirm() {
        super.onConfirm()

        loadOptions()
    }

    private fun loadOptions() {
        // The store's state must be a UserIssueReport; any other value makes this cast throw
        // ClassCastException.
        val userIssueReport = userIssueReportRepository.state as UserIssueReport
        val type = userIssueReport.type
        // With no type set the category list is empty, so the screen gets no options.
        val categories = type?.let { ReportTypeMappings.categoriesOf(it) } ?: emptyList()

        val optionStates = categories.map { category ->
            val title = optionLabel(category)
            val nextStep = flowHandler.nextStepForCategory(category)

            CategoryOptionViewState(
                category = category,
                title = title,
                nextStep = nextStep
            )
        }


        // The update receives the previous state and replaces the toolbar title, screen state and
        // options in a single copy.
        updateState { BuildViewState(type, optionStates, it as ViewState) }

    }

    private fun BuildViewState(
        type: ReportType?,
        optionStates: List<CategoryOptionViewState>,
        it: ViewState
    ): ViewState {
        // A null type gives an empty toolbar title through orEmpty.
        val title = type?.let { categoryTitle(it) }.orEmpty()

        return it.copy(
            toolbarState = CommonToolbarViewState(
               title
            ),
            screenState = CommonViewState.Loading,
            optionStates = optionStates,
        )
    }

    private fun categoryTitle(type: ReportType): String {
        val mappedType = ReportTypeMappings.toAnalyticsType(type)
        return electroResources.format(mappedType)
    }


    private fun optionLabel(category: ReportCategory): String {
        val mapped = ReportCategoryHelper.toAnalyticsCategory(category)
        return electroResources.format(mapped)
    }

    /**
     * The step is looked up from the flow handler again rather than read from the option's stored
     * nextStep.
     */
    fun selectCategory(
        category: ReportCategory,
        navigateToStep: (ReportIssueFlow.Step) -> Unit,
    ) {
        val nextStep = flowHandler.nextStepForCategory(category)
        navigateToStep(nextStep)
    }

    override fun createInitialState(): ViewState = ViewState(
        toolbarState = CommonToolbarViewState(""),
        screenState = CommonViewState.Loading,
        optionStates = emptyList(),
    )



    /**
     * Records the chosen category as the store's selected option.
     */
    fun reportCategory(category: ReportCategory) {
        flowHandler.nextStepForCategory(category)
        userIssueReportRepository.setSelectedOption(category)
    }


}
