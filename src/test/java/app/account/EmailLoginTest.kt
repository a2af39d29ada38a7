package app.account

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.analytics2.StringFormatter
import app.auth.LoginEmailInMemoryDataSource
import app.login.ui.LoginEmailIssuesDestination
import app.strings.TranslationKey
import designsystem.AppTheme
import login.email.ui.LoginWithEmailDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J06: logging in with an e-mail link, and resending it from the e-mail issues help. */
@RunWith(RobolectricTestRunner::class)
class EmailLoginTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun aKnownAddressGetsALogInLinkAndTheFlowMovesToLinkSent() {
        var linkSent = false
        rule.setContent {
            AppTheme { LoginWithEmailDestination(viewModel = koinInject(), navigateToMagicLinkSent = { linkSent = true }, onDismiss = {}) }
        }

        val cont = rule.onNode(hasText("continueButtonTitle") and hasClickAction())
        // While the field is still empty, continue starts out disabled.
        cont.assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextInput("driver@example.com")
        // The view model updates its state off the main thread: wait for the button to follow.
        rule.waitUntil(5_000) { runCatching { cont.assertIsEnabled() }.isSuccess }
        cont.performClick()
        // Only the navigateToMagicLinkSent lambda sets linkSent, so this waits until the request
        // has been answered and the flow moves on.
        rule.waitUntil(10_000) { linkSent }

        val mail = app.stub.outbox().last()
        assertEquals("driver@example.com" to "login", mail["to"] to mail["kind"])
        // The typed address is also kept in the in-memory data source.
        assertEquals("driver@example.com", app.koin.get<LoginEmailInMemoryDataSource>().getEmail())
    }

    @Test
    fun theEmailIssuesHelpResendsTheLink() {
        // The resend goes to the stored address, so the address is seeded before the screen is
        // composed.
        app.koin.get<LoginEmailInMemoryDataSource>().setEmail("driver@example.com")
        var back = false
        rule.setContent {
            AppTheme { LoginEmailIssuesDestination(viewModel = koinInject(), navigateToLoginWithPassword = {}, navigateBack = { back = true }) }
        }

        rule.onNode(hasText("emailIssuesResendEmail") and hasClickAction()).performClick()
        // the resend answers on the view model's IO scope and goes back on the main thread: its looper is run on each look
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            back
        }

        assertEquals(listOf("driver@example.com"), app.stub.outbox().map { it["to"] })

        // A resend that cannot reach the backend says so.
        app.stub.close()
        rule.onNode(hasText("emailIssuesResendEmail") and hasClickAction()).performClick()
        // The expected text is ErrorTitle as formatted by the StringFormatter from Koin.
        val error = app.koin.get<StringFormatter>().format(TranslationKey.ErrorTitle)
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.onAllNodes(hasText(error)).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
