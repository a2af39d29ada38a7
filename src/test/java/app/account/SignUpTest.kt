/*
 * Composes the sign-up destinations with view models injected from the AccountTestKoin graph and
 * checks where each step leads and what it stores. The account-details test types into the tagged
 * name fields and reads the result from ProfileFormState. The password test first creates the
 * account through Apollo mutations, requesting a magic link and then signing up with the link's
 * verification token, and saves the returned tokens. Only then does it compose the password
 * screen, and it finally logs in through the API with the chosen password to prove that the
 * password was set.
 */
package app.account

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.graphql3.LoginMutation
import app.graphql3.SendMagicLinkMutation
import app.graphql3.SignUpMutation
import app.model.UserToken
import app.user.ProfileFormState
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import designsystem.AppTheme
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import signup.CreatePasswordDestination
import signup.SignUpAccountDetailsDestination

/** J07: the sign-up steps in the build, the account details and the new account's password. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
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
    fun accountDetailsAreKeptForTheSignUpAndGoOnToTheCountry() {
        var toCountry = false
        rule.setContent {
            AppTheme { SignUpAccountDetailsDestination(viewModel = koinInject(), navigateBack = {}, navigateToSelectCountry = { toCountry = true }) }
        }

        val next = rule.onNode(hasText("next") and hasClickAction())
        // With both names still empty, Next starts disabled.
        next.assertIsNotEnabled()
        rule.onNodeWithTag("firstName").performTextInput("Ada")
        rule.onNodeWithTag("lastName").performTextInput("Lovelace")
        // The view model updates its state off the main thread: wait for the button to follow.
        rule.waitUntil(5_000) { runCatching { next.assertIsEnabled() }.isSuccess }
        next.performClick()

        assertTrue(toCountry)
        // currentValue is expected to be set once Next is pressed; !! fails the test if it is not.
        val details = app.koin.get<ProfileFormState>().currentValue!!
        assertEquals("Ada" to "Lovelace", details.firstName to details.lastName)
    }

    @Test
    fun aNewAccountSetsItsPasswordAndCanLogInWithIt() {
        val email = "new.driver@example.com"
        val apollo = app.koin.get<ApolloClient>()
        val signUp = runBlocking {
            apollo.mutation(SendMagicLinkMutation(email, Optional.Absent, Optional.Absent)).execute()
            // The verification token is taken from the newest link sent to the address, between
            // "verificationToken=" and the next "&"; for a link ending in
            // "verificationToken=abc&x=1" it is "abc".
            val token = app.stub.lastLink(email)!!.substringAfter("verificationToken=").substringBefore("&")
            // The sign-up passes the country "GB", both names and the token; its result carries
            // the new session's token and refresh token.
            apollo.mutation(SignUpMutation("GB", "Ada", "Lovelace", token, Optional.Absent, Optional.Absent)).execute().data!!.signUp!!
        }
        // Saved before setContent, so the password screen acts for the new account.
        app.koin.get<UserTokenRepository>().saveToken(UserToken(signUp.token, signUp.refreshToken))

        var signedUp = false
        rule.setContent {
            AppTheme {
                CreatePasswordDestination(
                    viewModel = koinInject<CreatePasswordViewModel> { parametersOf(false) },
                    onDismiss = { signedUp = true },
                )
            }
        }
        rule.onNodeWithText("loginCreatePasswordExplainer").assertExists()
        rule.onNode(hasSetTextAction()).performTextInput("Secret123!")
        val continueButton = rule.onNode(hasText("continueButtonTitle") and hasClickAction())
        // Typing updates the state asynchronously, so the button is polled until it is enabled
        // before the click.
        rule.waitUntil(5_000) { runCatching { continueButton.assertIsEnabled() }.isSuccess }
        continueButton.performClick()
        // onDismiss is expected only after the password was accepted.
        rule.waitUntil(10_000) { signedUp }

        // Logging in through the API rather than the UI makes success depend only on the password
        // the screen sent.
        val login = runBlocking { apollo.mutation(LoginMutation(email, "Secret123!")).execute() }
        assertNotNull(login.data?.logIn?.token)
    }
}
