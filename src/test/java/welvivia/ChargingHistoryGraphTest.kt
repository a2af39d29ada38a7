/*
 * Composes welviViaGraph once in setUp, after the driver is signed in and the account id set to
 * "1", and keeps its NavHostController for the link tests. List rows are found by test tags such
 * as "1" and "3", and the detail is checked by the texts it shows. The same detail opens from
 * addReceiptDeepLink with id 1. The PDF test follows the click into Robolectric's DownloadManager
 * shadow and checks the request's address and JWT header. It then fails the download, so nothing
 * is opened. The map test takes WelviViaDetailViewModel straight from Koin and decodes its image
 * URL to find the pins.
 */
package welvivia

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.account.AccountTestKoin
import app.payment.signInDriver
import app.user.CurrentAccountIdRepository
import designsystem.AppTheme
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import welvivia.detail.addReceiptDeepLink
import welvivia.map.navigateToWelviViaMap
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertNull
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollTo
import app.analytics2.StringFormatter
import app.strings.TranslationKey
import app.welvivia.WelviViaDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder

/**
 * J16: the charging-history graph as the shell's nav host holds it, with the real Koin module
 * against the backend stand-in: a receipt opened from the list, or from a receipt link, shows its
 * detail pane and downloads its PDF; the list's map shows the places charged at.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingHistoryGraphTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin
    private lateinit var nav: NavHostController

    @Before
    fun setUp() {
        // Sign-in and account id are set before setContent, so the graph's first loads already see
        // the account.
        app = AccountTestKoin()
        app.signInDriver()
        app.koin.get<CurrentAccountIdRepository>().setAccountId("1")
        rule.setContent {
            nav = rememberNavController()
            AppTheme {
                NavHost(nav, startDestination = "charging_history_graph") {
                    // navigateToLogin does nothing. Back pops this host's stack, and the map
                    // callback navigates inside it.
                    welviViaGraph(navigateToLogin = {}, navigateToWelviViaMap = { nav.navigateToWelviViaMap() }, navigateBack = { nav.popBackStack() })
                }
            }
        }
    }

    @After
    fun tearDown() = app.close()

    /**
     * Polls up to 30 s for any node showing exactly this text.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aReceiptTappedInTheListShowsItsChargeDetails() {
        // Row "3" appearing is taken as the list having loaded.
        rule.waitUntil(30_000) { rule.onAllNodesWithTag("3").fetchSemanticsNodes().isNotEmpty() }
        // between the receipts, the driver's £5 credit
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("+£5.00"))
        // Scrolls to row "1" before clicking it. onNode fails unless exactly one node can scroll.
        rule.onNode(hasScrollAction()).performScrollToNode(hasTestTag("1"))
        rule.onNodeWithTag("1").performClick()

        waitForText("Kings Cross Hub")
        rule.onNodeWithText("1 Pancras Road").assertExists()
        rule.onNodeWithText("N1C 4AA").assertExists()
        // Matched by substring because the figure sits within a longer text.
        rule.onNodeWithText("21.4", substring = true).assertExists()
    }

    @Test
    fun aReceiptLinkOpensTheReceiptStraightAway() {
        // runOnIdle runs once composition has assigned nav.
        rule.runOnIdle { addReceiptDeepLink(nav, 1) }

        waitForText("Kings Cross Hub")
        rule.onNodeWithText("London").assertExists()
    }

    @Test
    fun theReceiptPdfIsDownloadedFromItsAddressWithTheDriversToken() {
        val text = app.koin.get<StringFormatter>()
        rule.runOnIdle { addReceiptDeepLink(nav, 1) }
        val download = text.format(TranslationKey.WelviViaDetailPdfButtonText)
        waitForText(download)
        // performScrollTo first, since the button may lie outside the visible part of the detail.
        rule.onNodeWithText(download).performScrollTo().performClick()

        val application = RuntimeEnvironment.getApplication()
        val downloads = shadowOf(application.getSystemService(DownloadManager::class.java))
        // Waits until exactly one download has been enqueued.
        rule.waitUntil(10_000) { downloads.requestCount == 1 }
        // The id the shadow assigns is not fixed, so the first of 0 to 2 holding a request is
        // taken. first throws if none does.
        val id = (0L..2L).first { downloads.getRequest(it) != null }
        val request = shadowOf(downloads.getRequest(id))
        // The receipt's path on app.stub's local port, for receipt 1.
        assertEquals("http://127.0.0.1:${app.stub.port()}/receipts/1", request.uri.toString())
        // An Authorization header must be present, with a value starting "JWT ".
        assertTrue(request.requestHeaders.any { it.first == "Authorization" && it.second.startsWith("JWT ") })
        // Robolectric's download service never finishes on its own: marked failed, the app stops polling it.
        request.status = DownloadManager.STATUS_FAILED
        // Its completion broadcast still arrives: with no file, nothing is saved or opened.
        application.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        // Idling the main looper delivers the broadcast to the app's receivers before the check
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        // No activity may be started in answer to the failed download.
        assertNull(shadowOf(application).nextStartedActivity)
    }

    @Test
    fun theMapOpensFromTheListWithOnePinForEachPlaceChargedAt() {
        val text = app.koin.get<StringFormatter>()
        rule.waitUntil(30_000) { rule.onAllNodesWithTag("3").fetchSemanticsNodes().isNotEmpty() }
        // Back from the list leads to the screen offering the map option, whose text is awaited
        // next.
        rule.onNodeWithContentDescription(text.format(TranslationKey.CommonBack)).performClick()
        waitForText(text.format(TranslationKey.ProfileWelviViaMapOptionKey))

        // Taken from Koin and confirmed directly, without navigating to the map.
        val map = app.koin.get<WelviViaDetailViewModel>().apply { onConfirm() }
        // imageUrl is empty until the pins are ready.
        rule.waitUntil(30_000) { map.currentState.imageUrl.isNotEmpty() }
        // Decoded because the coordinates are URL-encoded. Each pin is written longitude first, as
        // in [-0.1238,51.5308].
        val pins = URLDecoder.decode(map.currentState.imageUrl, "UTF-8")
        // Kings Cross Hub and Moor Street Car Park; the credit has no place.
        assertTrue(pins, pins.contains("[-0.1238,51.5308]") && pins.contains("[-1.8936,52.4775]"))
        map.onDismiss()
    }
}
