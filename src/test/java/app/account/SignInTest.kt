package app.account

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.LoginEmailInMemoryDataSource
import app.login.ui.PasswordIssuesScreen
import designsystem.AppTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner

/** J06: the password-issues help sends a reset e-mail to the address the sign-in started with. */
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
        app.koin.get<LoginEmailInMemoryDataSource>().setEmail("driver@example.com")
        rule.setContent {
            AppTheme { PasswordIssuesScreen(viewModel = koinInject(), navigateBack = {}, navigateToLoginEmailIssues = {}) }
        }

        rule.onNodeWithText("passwordIssuesTitle").assertExists()
        rule.onNodeWithText("resetPasswordButtonTitle").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("resetPasswordSuccessViewStateTitle").fetchSemanticsNodes().isNotEmpty() }

        val mail = app.stub.outbox().last()
        assertEquals("driver@example.com", mail["to"])
        assertEquals("password-reset", mail["kind"])
    }
}
