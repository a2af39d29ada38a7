package app.account

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.graphql3.LoginMutation
import app.model.UserToken
import app.user.UserTokenRepository
import changepassword.ui.ChangePasswordDestination
import com.apollographql.apollo.ApolloClient
import designsystem.AppTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.robolectric.RobolectricTestRunner
import redeemcode.RedeemCodeScreen

/** A signed-in driver's settings: J09 changing the password (a wrong current one is refused on its field), J10 redeeming a credit code (an expired one is refused with its reason). */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private lateinit var app: AccountTestKoin
    private val apollo get() = app.koin.get<ApolloClient>()

    @Before
    fun setUp() {
        app = AccountTestKoin()
        val login = runBlocking { apollo.mutation(LoginMutation("driver@example.com", "Password1!")).execute() }.data!!.logIn!!
        app.koin.get<UserTokenRepository>().saveToken(UserToken(login.token, login.refreshToken))
    }

    @After
    fun tearDown() = app.close()

    /**
     * Polls for up to ten seconds until any node shows the text; fetchSemanticsNodes returns an
     * empty list rather than throwing while nothing matches.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        rule.setContent { AppTheme { ChangePasswordDestination(viewModel = koinInject(), navigateBack = {}) } }

        rule.onNodeWithTag("changePasswordCurrentPassword").performTextInput("Wrong1!")
        rule.onNodeWithTag("changePasswordNewPassword").performTextInput("NewPass1!")
        val change = rule.onNode(hasText("changePasswordButtonText") and hasClickAction())
        // The view model updates its state off the main thread: the button is pressed once both passwords enable it.
        rule.waitUntil(10_000) { runCatching { change.assertIsEnabled() }.isSuccess }
        change.performClick()
        waitFor("changePasswordCurrentPasswordIncorrectError")

        rule.onNodeWithTag("changePasswordCurrentPassword").performTextReplacement("Password1!")
        change.performClick()
        waitFor("changePasswordSuccessTitle")
        // A login with the new password shows the backend changed it, not only the screen.
        assertNotNull(runBlocking { apollo.mutation(LoginMutation("driver@example.com", "NewPass1!")).execute() }.data?.logIn)
    }

    @Test
    fun anExpiredCodeIsRefusedAndAValidOneIsRedeemed() {
        rule.setContent { AppTheme { RedeemCodeScreen(redeemCodeViewModel = koinInject(), navigateBack = {}) } }

        rule.onNodeWithTag("redeemCode").performTextInput("old-code")
        // Typing old-code shows OLDCODE, so the field upper-cases the input and drops the hyphen.
        waitFor("OLDCODE")
        rule.onNode(hasText("redeemCodeTitle") and hasClickAction()).performClick()
        waitFor("redeemCodeExpiredErrorKey")

        // performTextReplacement swaps the whole field, so the expired code does not stay in front
        // of welcome5.
        rule.onNodeWithTag("redeemCode").performTextReplacement("welcome5")
        rule.onNode(hasText("redeemCodeTitle") and hasClickAction()).performClick()
        waitFor("redeemCodeSuccessTitle")
    }
}
