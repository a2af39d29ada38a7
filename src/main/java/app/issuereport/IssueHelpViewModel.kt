/*
 * Builds the help screen shown for the issue category stored in the current report. On each
 * onConfirm it reads the category from the store, using OTHER when none is set, and fills the
 * toolbar title and body text from the formatter.
 */
package app.issuereport

import app.analytics2.StringFormatter
import charging.search.ChargerSearchStateStore
import app.common.extensions.getReportAnIssue
import app.logging.Logger
import app.models.BaseStateViewModel
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.strings.TranslationKey
import app.util.DispatcherProvider
import reportissue.ReportCategory
import reportissue.ReportCategoryHelper

class IssueHelpViewModel(
    private val userIssueReportRepository: ChargerSearchStateStore,
    private val electroResources: StringFormatter,
    dispatcherProvider: DispatcherProvider
) : BaseStateViewModel<IssueHelpViewModel.ViewState>(dispatcherProvider) {

    override fun onConfirm() {
        super.onConfirm()
        loadState()
    }

    private fun loadState() {
        val issueReport = userIssueReportRepository.currentValue
        val category =
            issueReport.category ?: ReportCategory.OTHER
        // A category without a help-text mapping logs a warning and shows an empty body instead of
        // failing.
        val body = helpTextFor(category) ?: run {
            Logger.getReportAnIssue().w {
                "No help text body mapping for ReportableIssueCategory: $category"
            }
            ""
        }

        setState {
            it.copy(
                toolbarState = CommonToolbarViewState(title = categoryLabel(category)),
                screenState = CommonViewState.Loading,
                body = body,
                dismissButtonText = electroResources.format(TranslationKey.CommonButtonWordDone)
            )
        }
    }

    /**
     * Only CABLE_IS_STUCK has help text; every other category, OTHER included, yields null.
     */
    private fun helpTextFor(category: ReportCategory) = when (category) {
        ReportCategory.CABLE_IS_STUCK -> electroResources.format(TranslationKey.ReportIssueResponseCableIsStuck)
        else -> null
    }

    /**
     * The title text is the category's analytics category passed through the formatter, the same
     * mapping the evse screen uses for its title.
     */
    private fun categoryLabel(category: ReportCategory): String {
        return ReportCategoryHelper.toAnalyticsCategory(category).let {
            electroResources.format(it)
        }
    }

    /**
     * Title and body stay empty until onConfirm loads the stored category.
     */
    override fun createInitialState(): ViewState = ViewState(
        toolbarState = CommonToolbarViewState(title = ""),
        screenState = CommonViewState.Loading,
        body = "",
        dismissButtonText = electroResources.format(TranslationKey.CommonButtonWordDone)
    )

    data class ViewState(
        val toolbarState: CommonToolbarViewState,
        val screenState: CommonViewState,
        val body: String,
        val dismissButtonText: String,
    ) : BaseStateViewModel.ViewState
}
