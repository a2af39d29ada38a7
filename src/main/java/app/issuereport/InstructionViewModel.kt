/*
 * Drives the instruction screen of the issue report. On confirm it reads the report's category
 * from the shared store and builds a toolbar title, an instruction text and an optional tip for
 * that category. The submit button text and next step are set once at creation, and continuing
 * always navigates to the flow's submit step. Text the user enters is written to the store through
 * setQuery.
 */
package app.issuereport

import app.analytics2.StringFormatter
import app.models.BaseStateViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.strings.TranslationKey.ReportAnIssueCommentAccessRestricted
import app.strings.TranslationKey.ReportAnIssueCommentMinevo
import app.strings.TranslationKey.ReportAnIssueCommentIncorrectLocation
import app.strings.TranslationKey.ReportAnIssueCommentInstruction
import app.strings.TranslationKey.ReportAnIssueSubmitTitle
import app.util.DispatcherProvider
import charging.search.ChargerSearchStateStore
import reportissue.ReportCategory
import reportissue.ReportCategoryHelper
import reportissue.ReportIssueFlow
import reportissue.UserIssueReport

class InstructionViewModel(
    private val flowHandler: ReportIssueFlow,
    private val userIssueReportRepository: ChargerSearchStateStore,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<InstructionViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val toolbarState: CommonToolbarViewState,
        val screenState: CommonViewState,
        val instruction: String,
        val tip: String?,
        val submitButtonText: String,
        val nextStep: ReportIssueFlow.Step,
    ) : BaseStateViewModel.ViewState

    /**
     * Base confirm handling runs before the state is rebuilt from the current report.
     */
    override fun onConfirm() {
        super.onConfirm()

        loadState()
    }

    private fun loadState() {
        // The store's state must be a UserIssueReport or the cast throws; a report without a
        // category is treated as OTHER.
        val userIssueReport = userIssueReportRepository.state as UserIssueReport
        val category = userIssueReport.category ?: ReportCategory.OTHER

        updateState { buildViewState(category, it as ViewState) }
    }

    private fun buildViewState(
        category: ReportCategory,
        it: ViewState
    ): ViewState {
        // The title uses the same category mapping as the picker's option labels, so it matches
        // the option that was chosen.
        val toolbarTitle = categoryLabel(category)
        val instruction = electroResources.format(instructionResource(category))
        val tip = tipResource(category)?.let { electroResources.format(it) }

        // Only the toolbar, screen state, instruction and tip change here; submitButtonText and
        // nextStep keep their initial values.
        return it.copy(
            toolbarState = CommonToolbarViewState(
                toolbarTitle
            ),
            screenState = CommonViewState.Loading,
            instruction = instruction,
            tip = tip,
        )
    }

    private fun instructionResource(category: ReportCategory): TranslationKey {
        // The incorrect-location and restricted-access categories get their own instruction text;
        // every other category, including OTHER, uses the general instruction.
        return when (category) {
            ReportCategory.CHARGER_LOCATION_INCORRECT -> {
                ReportAnIssueCommentIncorrectLocation
            }

            ReportCategory.CHARGER_LOCATION_RESTRICTED -> {
                ReportAnIssueCommentAccessRestricted
            }

            else -> {
                ReportAnIssueCommentInstruction
            }
        }
    }

    private fun tipResource(category: ReportCategory): TranslationKey? {
        // Only the minevo category has a tip, so tip stays null for every other category.
        return when (category) {
            ReportCategory.CHARGING_METHOD_MINEVO_NOT_WORKING -> ReportAnIssueCommentMinevo
            else -> null
        }
    }


    private fun categoryLabel(category: ReportCategory): String {
        val mapped = ReportCategoryHelper.toAnalyticsCategory(category)
        return electroResources.format(mapped)
    }


    /**
     * Before onConfirm runs, the state holds the general instruction, no tip, and the submit step.
     */
    override fun createInitialState(): ViewState = ViewState(
        toolbarState = CommonToolbarViewState(""),
        screenState = CommonViewState.Loading,
        instruction = electroResources.format(ReportAnIssueCommentInstruction),
        tip = null,
        submitButtonText = electroResources.format(ReportAnIssueSubmitTitle),
        nextStep = flowHandler.submitStep(),
    )

    fun onContinue(navigateToStep: (ReportIssueFlow.Step) -> Unit) {
        navigateToStep(flowHandler.submitStep())
    }


    /**
     * A null description is passed on to the store as is.
     */
    fun submitDescription(description: String?) {
        userIssueReportRepository.setQuery(description)
    }

}
