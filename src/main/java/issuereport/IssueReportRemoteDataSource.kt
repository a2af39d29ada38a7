/*
 * Talks to the issue-reporting GraphQL API for a location. fetchIssues reads reported issues and
 * reduces them to resolved and unresolved counts, submitIssueReport files a new report, and
 * updateIssue records whether an existing issue is fixed. Every operation keeps its results out of
 * the normalized cache, and the query also skips reading it. Each public method returns a flow of
 * Result, with a private mapper pair that first unwraps the response data and then derives the
 * value.
 */
package issuereport

import app.common.extensions.reportAnIssue
import app.graphql2.CommunityFlaggedIssueStateChoice
import app.graphql3.ReportAnIssueMutation
import app.graphql3.ReportedIssuesQuery
import app.graphql3.VerifyIssueMutation
import app.session2.WebSocketRefresher
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.doNotStore
import com.apollographql.apollo.cache.normalized.fetchPolicy
import reportissue.IssueCounts
import reportissue.ReportCategory
import reportissue.toCodeName
import result.Result
import result.transformFlow
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow

class IssueReportRemoteDataSource(private val juicyApolloClient: WebSocketRefresher) {

    fun fetchIssues(locationId: String): Flow<Result<IssueCounts>> =
        juicyApolloClient.apolloClient.query(
            query = ReportedIssuesQuery(
                locationId = locationId,
            ),
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .doNotStore(true)
            .toFlow()
            .transformFlow { response -> mapCounts(response) }

    /**
     * Null evses or comment are sent as absent arguments rather than explicit nulls, and the
     * category is converted with toCodeName before sending.
     */
    fun submitIssueReport(
        locationId: String,
        category: ReportCategory,
        evses: List<Int?>?,
        comment: String?
    ): Flow<Result<Boolean>> {
        Logger.reportAnIssue.v("Submitting Issue Report of $category at $locationId")

        return juicyApolloClient.apolloClient.mutation(
            mutation = ReportAnIssueMutation(
                locationId = locationId,
                reportAnIssueCategory = category.toCodeName(),
                evses = Optional.presentIfNotNull(evses),
                comment = Optional.presentIfNotNull(comment)
            )
        ).doNotStore(true)
            .toFlow()
            .transformFlow { response -> mapSubmitResult(response) }
    }

    fun updateIssue(id: Int, isFixed: Boolean): Flow<Result<Boolean>> {
        Logger.reportAnIssue.v("Submitting Issue Update: Issue $id is $isFixed")

        return juicyApolloClient.apolloClient.mutation(
            mutation = VerifyIssueMutation(
                issue = id,
                // The operation asks whether the issue is still active: a fixed one is not.
                activeIssue = Optional.present(!isFixed)
            )
        ).doNotStore(true)
            .toFlow()
            .transformFlow { response -> mapUpdateResult(response) }
    }

    /**
     * A response without data throws at !! before any counting happens.
     */
    private fun mapCounts(response: ApolloResponse<ReportedIssuesQuery.ReportedIssuesQueryData>): IssueCounts {
        return countIssues(response.data!!)
    }

    /**
     * States other than RESOLVED, including a null state, all count as unresolved. For edges in
     * states RESOLVED, RESOLVED and any other, the result is resolved 2 and unresolved 1. A null
     * flaggedIssues, edge or node throws.
     */
    private fun countIssues(data: ReportedIssuesQuery.ReportedIssuesQueryData): IssueCounts {
        return IssueCounts(
            resolved = data.flaggedIssues!!.edges.count { it!!.node!!.state == CommunityFlaggedIssueStateChoice.RESOLVED },
            unresolved = data.flaggedIssues.edges.count { it!!.node!!.state != CommunityFlaggedIssueStateChoice.RESOLVED }
        )
    }

    private fun mapSubmitResult(response: ApolloResponse<ReportAnIssueMutation.ReportAnIssueMutationData>): Boolean {
        return isSubmitSuccessful(response.data!!)
    }

    /**
     * Only an explicit true counts as success; a null flagAnIssue or a null success field gives
     * false.
     */
    private fun isSubmitSuccessful(data: ReportAnIssueMutation.ReportAnIssueMutationData) =
        data.flagAnIssue?.success == true

    private fun mapUpdateResult(response: ApolloResponse<VerifyIssueMutation.Data>): Boolean {
        return isUpdateSuccessful(response.data!!)
    }

    /**
     * Same rule as isSubmitSuccessful: a null verifyIssue or success yields false.
     */
    private fun isUpdateSuccessful(data: VerifyIssueMutation.Data) =
        data.verifyIssue?.success == true
}
