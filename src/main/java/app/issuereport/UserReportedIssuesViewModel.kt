package app.issuereport

import android.content.Context
import app.models.BaseStateViewModel
import app.util.DispatcherProvider
import com.alratec.electricjuice.R
import issuereport.IssueReportRemoteDataSource
import kotlinx.coroutines.flow.launchIn
import result.onSuccess

/**
 * The issues other users reported at the selected charge point, for the report-an-issue screen:
 * the map sets the charge point, and the screen shows existingIssueInfo when any issue there is
 * still unresolved.
 */
class UserReportedIssuesViewModel(
    private val issueReportRemoteDataSource: IssueReportRemoteDataSource,
    private val context: Context,
    dispatcherProvider: DispatcherProvider,
) : BaseStateViewModel<UserReportedIssuesViewModel.ViewState>(dispatcherProvider) {

    data class ViewState(
        val userReportedIssuesViewState: UserReportedIssuesViewState,
    ) : BaseStateViewModel.ViewState

    data class UserReportedIssuesViewState(
        val existingIssueInfo: String,
    )

    private var chargePointId: String? = null

    override fun createInitialState() = ViewState(UserReportedIssuesViewState(existingIssueInfo = ""))

    fun setChargePointId(id: String) {
        chargePointId = id
        updateState { initialState }
    }

    override fun onConfirm() {
        super.onConfirm()
        val locationId = chargePointId ?: return
        issueReportRemoteDataSource.fetchIssues(locationId).onSuccess { counts ->
            val info = if (counts.unresolved > 0) {
                context.getString(R.string.reported_issues_unresolved, counts.unresolved)
            } else {
                ""
            }
            updateState { ViewState(UserReportedIssuesViewState(existingIssueInfo = info)) }
        }.launchIn(scope)
    }
}
