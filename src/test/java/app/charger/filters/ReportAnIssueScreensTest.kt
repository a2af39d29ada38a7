/*
 * Drives the report flow through the composed location detail sheet instead of calling the view
 * models. Each control is found by its translated label or its test tag, with waits of up to
 * twenty seconds because loading and navigation run asynchronously. The detail view model is
 * fetched from Koin, confirmed and given location 101 before the sheet is set, and it is dismissed
 * before the Koin app is closed. After submitting, the test checks the stored issue row, then
 * reopens the report to see the unresolved count.
 */
package app.charger.filters

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.account.AccountTestKoin
import app.analytics2.StringFormatter
import app.strings.TranslationKey
import app.resources2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pelvanex.detail.ChargerDetailViewModel

/**
 * J29 through the screens: a signed-in driver opens the report from the location detail's more menu in the map's
 * sheet, passes the onboarding (asking not to see it again), picks out of order, broken and one of the two charge
 * points, and the issue reaches the backend stand-in; the next report at that location starts at the type screen,
 * which tells of the issue now open there.
 */
@RunWith(RobolectricTestRunner::class)
class ReportAnIssueScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val app = AccountTestKoin()
    private val text get() = app.koin.get<StringFormatter>()
    private lateinit var viewModel: ChargerDetailViewModel

    @After
    fun tearDown() {
        viewModel.onDismiss()
        app.close()
    }

    /**
     * The label doubles as the wait's description, so a timeout names the text that never showed;
     * it polls onAllNodes because onNodeWithText throws while no node matches yet.
     */
    private fun waitForText(label: String) = rule.waitUntil(label, 20_000) {
        rule.onAllNodes(hasText(label)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun tap(label: String) {
        waitForText(label)
        // onNodeWithText needs exactly one match, so a label shown twice on screen would make the
        // tap fail.
        rule.onNodeWithText(label).performClick()
    }

    private fun openReport() {
        // The report entry sits inside the more menu, so the menu button is pressed first and the
        // entry's text is read from the activity's string resources.
        rule.onNodeWithTag("MoreMenuButton").performClick()
        tap(rule.activity.getString(R.string.charging_details_menu_report))
    }

    @Test
    fun aSignedInDriverReportsABrokenChargePointFromTheLocationDetail() {
        app.signIn("driver@example.com", "Password1!")
        viewModel = app.koin.get<ChargerDetailViewModel>().apply { onConfirm(); loadLocation("101") }
        rule.setContent {
            // Any request to log in throws, which fails the test at once for a signed-in driver.
            LocationDetailSheet(viewModel, navigateToLogin = { throw AssertionError("a signed-in driver is asked to log in") })
        }
        waitForText("1 Pancras Road, N1C 4AA")
        // The address showing does not prove that the sign-in has reached the view model's state,
        // so the test also waits for that flag before opening the report.
        rule.waitUntil("the signed-in driver", 20_000) { viewModel.currentState.userIsAuthed }

        openReport()
        waitForText(text.format(TranslationKey.ReportAnIssueOnboardingDontShowAgain))
        rule.onNodeWithTag("Report an issue switch test tag").performClick()
        tap(text.format(TranslationKey.ContinueButtonTitle))
        tap(text.format(TranslationKey.OutOfOrder))
        tap(text.format(TranslationKey.ReportAnIssueCategoryBroken))
        // Charge point rows are tagged with their title and whether they are picked, so
        // "KX-01-false" is the unpicked first point and "KX-01-true" shows that the tap picked it.
        rule.waitUntil("the charge points", 20_000) { rule.onAllNodes(hasTestTag("KX-01-false")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("KX-01-false").performClick()
        rule.waitUntil("the picked charge point", 20_000) { rule.onAllNodes(hasTestTag("KX-01-true")).fetchSemanticsNodes().isNotEmpty() }
        tap(text.format(TranslationKey.ReportAnIssueSubmitTitle))

        waitForText(text.format(TranslationKey.ReportAnIssueSubmittedTitle))
        val stored = app.stub.rows("issues").single()
        // The location is compared through toString and the evse ids through Number.toInt, so the
        // stored value types need not match exactly; picking KX-01 stores evse 1001.
        assertEquals(listOf("101", "CHARGER_OUT_OF_ORDER"), listOf(stored["location"].toString(), stored["category"]))
        assertEquals(listOf(1001), (stored["evses"] as List<*>).map { (it as Number).toInt() })
        tap(text.format(TranslationKey.CommonButtonWordDone))
        // Waits for the confirmation to close so that the second openReport acts on the detail
        // sheet.
        rule.waitUntil("the closed report", 20_000) {
            rule.onAllNodes(hasText(text.format(TranslationKey.ReportAnIssueSubmittedTitle))).fetchSemanticsNodes().isEmpty()
        }

        openReport()
        // Seeing this line at the start of the second report shows the earlier submission is
        // counted as one unresolved issue at this location.
        waitForText("reported_issues_unresolved 1")
        waitForText(text.format(TranslationKey.OutOfOrder))
    }
}
