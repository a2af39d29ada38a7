/*
 * Submits the pending issue report from ChargerSearchStateStore when the screen is confirmed, and
 * shows its progress in screenState. The screen starts in a Loading state with a blank toolbar
 * title. Submission runs the remote call as a flow on the io dispatcher. The screen switches to an
 * Empty state when collection starts, then to a success screen or to an error screen with a Back
 * button. A report without a usable location id is not sent: it is logged and an error title is
 * announced, and the screen state stays as it was.
 */
package app.issuereport

import app.analytics2.Announcer
import app.analytics2.StringFormatter
import app.common.extensions.getReportAnIssue
import app.models.BaseStateViewModel
import app.models.CommonSuccessViewState
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.presentation.format.ErrorViewStateFactory
import app.strings.TranslationKey
import app.util.DispatcherProvider
import charging.search.ChargerSearchStateStore
import co.touchlab.kermit.Logger
import issuereport.IssueReportRemoteDataSource
import kotlinx.coroutines.flow.flowOn
import reportissue.ReportCategory
import reportissue.UserIssueReport
import kotlinx.coroutines.flow.launchIn
import result.onFailure
import kotlinx.coroutines.flow.onStart
import result.onSuccess

class SubmitIssueReportViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val userIssueReportRepository: ChargerSearchStateStore,
    private val reportAnIssueApiService: IssueReportRemoteDataSource,
    private val electroResources: StringFormatter,
    private val announcer: Announcer,
    private val errorViewStateCreator: ErrorViewStateFactory
) :
    BaseStateViewModel<SubmitIssueReportViewModel.ViewState>(
        dispatcherProvider
    ) {

    data class ViewState(
        val toolbarState: CommonToolbarViewState,
        val screenState: CommonViewState
    ) : BaseStateViewModel.ViewState

    /**
     * Builds the error screen from the exception through ErrorViewStateFactory and labels its
     * button with the Back text.
     */
    private fun showSubmitError(e: Exception) {
        Logger.getReportAnIssue().e(e) { "Failed to submit issue report" }
        val screenState = errorViewStateCreator.createErrorState(
            e,
            buttonText = electroResources.format(TranslationKey.CommonBack)
        )
        updateState {
            it.copy(screenState = screenState)
        }
    }

    /**
     * Sending is shown as the Empty state rather than Loading, which is used only as the initial
     * state.
     */
    private fun showSending() {
        Logger.getReportAnIssue().v { "REPORT SENDING" }
        updateState {
            it.copy(screenState = CommonViewState.Empty)
        }
    }

    private fun showSent() {
        Logger.getReportAnIssue().v { "REPORT SENT" }
        updateState {
            it.copy(
                screenState = CommonViewState.Success(
                    CommonSuccessViewState(
                        CommonSuccessViewState.SuccessImage.REPORT_AN_ISSUE,
                        title = electroResources.format(TranslationKey.ReportAnIssueSubmittedTitle),
                        subtitle = electroResources.format(TranslationKey.ReportAnIssueSubmittedBody),
                        primaryButtonText = electroResources.format(TranslationKey.CommonButtonWordDone)
                    )
                )
            )
        }
    }

    private fun submitReport(report: UserIssueReport) {
        val locationId = report.locationId
        // A null or blank locationId stops here, before any network call. For example, a
        // locationId of only spaces logs the type and category, announces ErrorTitle and leaves
        // screenState as it was.
        if (locationId.isNullOrBlank()) {
            Logger.getReportAnIssue().e {
                "Attempting to submit a report with a null/blank location id type: ${report.type} category: ${report.category}"
            }
            announcer.log(electroResources.format(TranslationKey.ErrorTitle))
            return
        }

        // A missing category is sent as ReportCategory.OTHER instead of blocking the submission.
        val category = report.category ?: ReportCategory.OTHER

        val types = reportAnIssueApiService.submitIssueReport(
            locationId = locationId,
            category = category,
            evses = report.evses,
            comment = report.comment
        )
            .flowOn(dispatcherProvider.io)
            .onStart { showSending() }
            .onSuccess { showSent() }
            .onFailure { showSubmitError(it) }

        // Nothing is sent until launchIn starts collecting in scope. Each confirm launches a new
        // collection.
        types.launchIn(scope)
    }

    private fun submitPendingReport() {
        val report = userIssueReportRepository.report
        submitReport(report)
    }

    override fun onConfirm() {
        super.onConfirm()
        // Each confirm reads the store's current report and submits it.
        submitPendingReport()
    }

    override fun createInitialState(): ViewState {
        // Starts in Loading with an empty title until onConfirm starts the submission.
        val toolbarState = CommonToolbarViewState(title = "")

        return ViewState(toolbarState, CommonViewState.Loading)
    }
}
