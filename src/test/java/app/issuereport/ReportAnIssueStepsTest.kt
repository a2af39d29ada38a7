/*
 * Walks the report-an-issue flow through its view models alone, inside one blocking coroutine.
 * Each view model is fetched from Koin and confirmed before its state flow is awaited, in the
 * order type, category, charge points and submit. Each step's navigation callback writes the next
 * Step into a local variable, which is checked before moving on. The location detail view model
 * loads location 101 first and is dismissed after submission. The reported-issues view model then
 * reads the open issue back for that location.
 */
package app.issuereport

import app.account.AccountTestKoin
import app.account.signIn
import app.chargers.RecentlyViewedViewModel
import app.models.CommonViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pelvanex.detail.ChargerDetailViewModel
import reportissue.ReportCategory
import reportissue.ReportIssueFlow.Step
import reportissue.ReportType

/**
 * J29 through the report-an-issue view models from the real Koin module, against the backend stand-in: at the
 * open location the driver picks a type, a category and the broken charge point, submits, and the issue is then
 * what the location's reported issues tell of.
 */
@RunWith(RobolectricTestRunner::class)
class ReportAnIssueStepsTest {
    private val app = AccountTestKoin()
    private val koin get() = app.koin

    @After
    fun tearDown() = app.close()

    @Test
    fun anOutOfOrderChargePointIsReportedAndThenShownAtItsLocation() = runBlocking {
        app.signIn("driver@example.com", "Password1!")
        val detail = koin.get<ChargerDetailViewModel>().apply { onConfirm(); loadLocation("101") }
        // Polls every 50 ms, for up to ten seconds, until loading the location has given the
        // recently viewed model a value, and only then starts the report view models.
        withTimeout(10_000) { while (koin.get<RecentlyViewedViewModel>().currentValue == null) delay(50) }
        var step: Step? = null

        val type = koin.get<ReportTypeViewModel>().apply { onConfirm() }
        withTimeout(10_000) { type.stateFlow.first { it.optionStates.isNotEmpty() } }
        type.onReportTypeSelected(ReportType.OUT_OF_ORDER)
        type.navigateToNextStep(ReportType.OUT_OF_ORDER) { step = it }
        assertEquals(Step.CATEGORY, step)

        val category = koin.get<CategoryIssueViewModel>().apply { onConfirm() }
        val categories = withTimeout(10_000) { category.stateFlow.first { it.optionStates.isNotEmpty() } }
        assertEquals(listOf(ReportCategory.CHARGER_OUT_OF_ORDER, ReportCategory.UNDER_RENOVATION), categories.optionStates.map { it.category })
        category.reportCategory(ReportCategory.CHARGER_OUT_OF_ORDER)
        category.selectCategory(ReportCategory.CHARGER_OUT_OF_ORDER) { step = it }
        assertEquals(Step.EVSE, step)

        val evses = koin.get<EvseOptionsViewModel>().apply { onConfirm() }
        // Waits until both of the location's charge points are offered before reading their
        // titles.
        val options = withTimeout(10_000) { evses.stateFlow.first { it.evseOptionStates.size == 2 } }
        assertEquals(listOf("KX-01", "KX-02"), options.evseOptionStates.map { it.title })
        // Toggling the first option picks KX-01; the submit button turns active asynchronously, so
        // the test waits for it before submitting.
        evses.toggleOption(options.evseOptionStates.first())
        withTimeout(10_000) { evses.stateFlow.first { it.submitButtonActive } }
        evses.submitSelectedOptions()
        evses.navigateNext { step = it }
        assertEquals(Step.SUBMIT, step)

        val submit = koin.get<SubmitIssueReportViewModel>().apply { onConfirm() }
        withTimeout(10_000) { submit.stateFlow.first { it.screenState is CommonViewState.Success } }
        val stored = app.stub.rows("issues").single()
        assertEquals(listOf("101", "CHARGER_OUT_OF_ORDER"), listOf(stored["location"].toString(), stored["category"]))
        assertEquals(listOf(1001), (stored["evses"] as List<*>).map { (it as Number).toInt() })
        detail.onDismiss()

        val issues = koin.get<UserReportedIssuesViewModel>()
        issues.setChargePointId("101")
        issues.onConfirm()
        withTimeout(10_000) {
            issues.stateFlow.first { it.userReportedIssuesViewState.existingIssueInfo == "reported_issues_unresolved 1" }
        }
        // Unit becomes the value of runBlocking, so the test function returns Unit as JUnit needs.
        Unit
    }
}
