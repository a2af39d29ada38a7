/*
 * Calls the authentication use cases straight from the AccountTestKoin graph, without any UI, and
 * checks what each leaves in the token and account-id repositories. The e-mail addresses select
 * backend users with one account and with several, and the third-party test passes an address as
 * the id token. No tokens may be saved until a sign-in is complete: not on wrong credentials, not
 * while an account must still be chosen, and not when a third-party sign-in turns into a sign-up.
 */
package app.account

import app.auth2.AuthResult
import app.auth2.CredentialsAuthenticator
import app.auth2.ThirdPartyAuthenticationUseCase
import app.auth2.UpgradeToFullAuthenticationUseCase
import app.user.CurrentAccountIdRepository
import app.user.SignUpVerificationTokenRepository
import app.user.UserTokenRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-in rules: wrong credentials, choosing among several accounts, and a third-party sign-in's two outcomes. */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {
    private lateinit var app: AccountTestKoin

    @Before
    fun setUp() {
        app = AccountTestKoin()
    }

    @After
    fun tearDown() = app.close()

    /**
     * Getters rather than vals, because app is only set in setUp; each read fetches the repository
     * and its current value anew.
     */
    private val tokens get() = app.koin.get<UserTokenRepository>()
    private val accountId get() = app.koin.get<CurrentAccountIdRepository>().getAccountId()

    @Test
    fun aWrongPasswordSignsNobodyIn() = runBlocking {
        val result = app.koin.get<CredentialsAuthenticator>().loginWithCredentials("driver@example.com", "Password2!")
        // A refused password must leave currentValue null rather than saving any token.
        assertEquals(AuthResult.AuthorizationError, result)
        assertNull(tokens.currentValue)
    }

    @Test
    fun severalAccountsWaitForAChoiceWhichSignsInWithTheChosenOne() = runBlocking {
        val result = app.koin.get<CredentialsAuthenticator>().loginWithCredentials("fleet@example.com", "Password2!")
        // The cast fails the test if the result is of any other kind; the offered accounts come
        // back as ids "2" and "3", in that order.
        assertEquals(listOf("2", "3"), (result as AuthResult.AccountSelectionRequired).accounts.map { it.id })
        assertNull(tokens.currentValue)

        // Choosing "3" is the step that saves the tokens and makes "3" the current account id.
        app.koin.get<UpgradeToFullAuthenticationUseCase>().upgradeToFullAuthentication("3")
        assertNotNull(tokens.currentValue)
        assertEquals("3", accountId)
    }

    @Test
    fun aThirdPartySignInSignsAKnownUserInAndStartsASignUpForANewOne() = runBlocking {
        val thirdParty = app.koin.get<ThirdPartyAuthenticationUseCase>()
        // The backend stand-in takes the id token as the e-mail address it vouches for.
        assertEquals(AuthResult.SignUp, thirdParty.authenticate("someone.new@example.com", "GOOGLE"))
        assertNull(tokens.currentValue)
        // A new user gets a sign-up verification token instead of session tokens.
        assertNotNull(app.koin.get<SignUpVerificationTokenRepository>().token)

        assertEquals(AuthResult.Success, thirdParty.authenticate("driver@example.com", "GOOGLE"))
        assertNotNull(tokens.currentValue)
        // The known driver's account is "1", so a successful third-party sign-in selects it
        // without a choice.
        assertTrue(accountId == "1")
    }
}
