/*
 * Runs the password-reset flows through Compose screens and checks their effects in the test
 * backend, where app.stub records the mails sent (outbox) and the links issued (lastLink). Both
 * tests store the sign-in e-mail in LoginEmailInMemoryDataSource before composing, because the
 * reset goes to the address kept there. The second test completes the reset outside the app with a
 * raw GraphQL POST to the backend's URL, then goes back to the password form and logs in with the
 * new password.
 */
package app.account

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.analytics2.Destination
import app.user.UserTokenRepository
import login.LoginNavHost
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import app.auth.LoginEmailInMemoryDataSource
import app.login.ui.PasswordIssuesScreen
import designsystem.AppTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner

/**
 * J06: the password-issues help sends a reset e-mail to the address the sign-in started with; the password log-in's
 * reset link sets a new password, which then logs in.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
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
    fun passwordIssuesSendsAResetEmailAndShowsItWasSent() {
        // The reset mail goes to the address stored here, as the outbox check below confirms.
        app.koin.get<LoginEmailInMemoryDataSource>().setEmail("driver@example.com")
        rule.setContent {
            AppTheme { PasswordIssuesScreen(viewModel = koinInject(), navigateBack = {}, navigateToLoginEmailIssues = {}) }
        }

        rule.onNodeWithText("passwordIssuesTitle").assertExists()
        rule.onNodeWithText("resetPasswordButtonTitle").performClick()
        // The reset request runs asynchronously; waiting for the success title ensures the mail is
        // in the outbox before it is read.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("resetPasswordSuccessViewStateTitle").fetchSemanticsNodes().isNotEmpty() }

        // last() takes the newest mail and throws if the outbox is empty.
        val mail = app.stub.outbox().last()
        assertEquals("driver@example.com", mail["to"])
        assertEquals("password-reset", mail["kind"])
    }

    /** What the reset link's page sends for the new password typed there: the link's token and the password. */
    private fun followTheResetLink(link: String, newPassword: String) {
        // ${'$'} writes a literal dollar sign into the GraphQL variable names, because a bare $t
        // would be a Kotlin template. The token is everything after "token=" in the link; for a
        // link ending in "token=abc", t is "abc".
        val body = """{"query": "mutation ResetPassword(${'$'}t: String!, ${'$'}p: String!) { resetPassword(token: ${'$'}t, password: ${'$'}p) { success } }",""" +
            """ "variables": {"t": "${link.substringAfter("token=")}", "p": "$newPassword"}}"""
        val request = HttpRequest.newBuilder(URI(app.stub.url())).header("Content-Type", "application/json")
            .POST(HttpRequest.BodyPublishers.ofString(body)).build()
        val answer = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()
        // The backend's reply serves as the failure message, so a refused reset shows why.
        assertTrue(answer, answer.contains("\"success\":true"))
    }

    @Test
    fun theResetLinkSetsANewPasswordThatLogsIn() {
        app.koin.get<LoginEmailInMemoryDataSource>().setEmail("driver@example.com")
        var signedIn = false
        rule.setContent {
            AppTheme {
                // Starting at LoginWithPassword puts the reset action on the first screen, and
                // onDismiss marks a completed log-in.
                LoginNavHost(navigateToLoginWithEmail = {}, navigateToSignUp = {}, onDismiss = { signedIn = true }, startDestination = Destination.LoginWithPassword)
            }
        }

        rule.onNodeWithText("loginResetPassword").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("resetPasswordSuccessViewStateTitle").fetchSemanticsNodes().isNotEmpty() }
        // lastLink returns null when no link was sent to that address, and !! then fails the test.
        followTheResetLink(app.stub.lastLink("driver@example.com")!!, "NewPassword1!")

        // Going back returns to the password form; its text field is found by its set-text action
        // once it is composed.
        rule.onNodeWithContentDescription("commonBack").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput("NewPassword1!")
        // Matching both the text and a click action selects the button rather than any other node
        // showing that text.
        rule.onNode(hasText("continueButtonTitle") and hasClickAction()).performClick()
        rule.waitUntil(10_000) { signedIn }
        // The log-in is proven by a saved token, not only by the dismiss callback.
        assertTrue(app.koin.get<UserTokenRepository>().getToken() != null)
    }
}
