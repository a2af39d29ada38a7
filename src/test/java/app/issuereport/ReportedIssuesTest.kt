/*
 * Signs in, then submits one issue for location 101 straight through the remote data source. It
 * then reads the reported-issues view model for 101 and for 102, showing that the issue is tied to
 * its own location. existingIssueInfoAt reuses one view model, switching its location and
 * confirming it again each time before polling its state.
 */
package app.issuereport

import app.account.AccountTestKoin
import app.graphql3.LoginMutation
import app.model.UserToken
import app.session2.WebSocketRefresher
import app.user.UserTokenRepository
import issuereport.IssueReportRemoteDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reportissue.ReportCategory

/**
 * J29's reported issues: an issue a driver submits at a charging location is what the next
 * driver who opens that location's report screen is told of.
 */
@RunWith(RobolectricTestRunner::class)
class ReportedIssuesTest {

    private val app = AccountTestKoin()
    private val koin get() = app.koin

    @After
    fun tearDown() = app.close()

    @Test
    fun aSubmittedIssueIsShownAtItsLocationOnly() {
        signIn()
        // toList collects the whole submission flow, and last takes its final result, which is
        // true on success and null through getOrNull on failure.
        val submitted = runBlocking {
            koin.get<IssueReportRemoteDataSource>()
                .submitIssueReport("101", ReportCategory.CHARGER_OUT_OF_ORDER, evses = null, comment = "dark screen")
                .toList().last().getOrNull()
        }
        assertEquals(true, submitted)

        val issues = koin.get<UserReportedIssuesViewModel>()
        assertEquals("reported_issues_unresolved 1", existingIssueInfoAt(issues, "101"))
        assertEquals("", existingIssueInfoAt(issues, "102"))
    }

    /**
     * Sleeps before every read and polls every 100 ms for up to ten seconds, stopping at the first
     * non-empty info; at a location with no issue it runs the full ten seconds and returns "".
     */
    private fun existingIssueInfoAt(viewModel: UserReportedIssuesViewModel, locationId: String): String {
        viewModel.setChargePointId(locationId)
        viewModel.onConfirm()
        val end = System.currentTimeMillis() + 10_000
        var info = ""
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100)
            info = runBlocking { viewModel.stateFlow.first() }.userReportedIssuesViewState.existingIssueInfo
            if (info.isNotEmpty()) break
        }
        return info
    }

    /**
     * Logs in through the WebSocketRefresher's Apollo client; dataOrThrow fails the test on a
     * GraphQL error, and the token pair is then saved for later calls.
     */
    private fun signIn() {
        val logIn = runBlocking {
            koin.get<WebSocketRefresher>().apolloClient.mutation(LoginMutation("driver@example.com", "Password1!")).execute()
        }.dataOrThrow().logIn!!
        koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
    }
}
