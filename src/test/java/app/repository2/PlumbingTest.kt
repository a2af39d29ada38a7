/*
 * Builds the real AppModule in a fresh Koin context against a BackendStub, which is started anew
 * for each test. The setup order matters: the stub starts first, its URL goes into the server
 * address system property, the application holder is set, the module is created, and only then
 * does Koin start with it. The tests check that every binding resolves and that the server URL
 * comes from the property. They also check that two calls meeting an expired token share one
 * refresh, that a shared refresh survives its first caller's cancellation, that the account id
 * reaches requests, and that logging out clears the stored tokens. tearDown undoes the setup in
 * reverse.
 */
package app.repository2

import app.analytics2.AppContext
import app.auth.UserTokenDataSource
import app.config.ApiEndpoints
import app.graphql3.ApplicationHolder
import app.graphql3.LoginMutation
import app.graphql3.PersonalInfoQuery
import app.model.UserToken
import app.session.UserSession
import app.user.CurrentAccountIdRepository
import app.user.UserTokenRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import app.session2.TokenRefresher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lifecycle.AppLifecycleListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStub

/**
 * The app's plumbing from the real Koin module against the backend stand-in: session upkeep,
 * the account header, the server address setting and the module's bindings.
 */
@RunWith(RobolectricTestRunner::class)
class PlumbingTest {
    /**
     * A new stub per test, so rows, tokens and token lifetimes never carry over between tests.
     */
    private lateinit var stub: BackendStub
    /**
     * Kept so the bindings test can walk the module's definitions.
     */
    private lateinit var module: Module
    /**
     * The Koin instance started in setUp, through which every test resolves its objects.
     */
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        stub = BackendStub.start()
        // Set before the module is created, so the ApiEndpoints it builds point at the stub's HTTP
        // and WebSocket URLs.
        System.setProperty(ApiEndpoints.SERVER_URL_SETTING, stub.url())
        ApplicationHolder.application = RuntimeEnvironment.getApplication()
        module = AppModule.create(AppLifecycleListener())
        stopKoin() // the one App started
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module)
        }.koin
    }

    @After
    fun tearDown() {
        // Koin stops first, so nothing built by the module is still resolved once the property is
        // cleared and the stub is closed.
        stopKoin()
        System.clearProperty(ApiEndpoints.SERVER_URL_SETTING)
        stub.close()
    }

    /**
     * Logs in through the module's own ApolloClient and stores both tokens, so later requests
     * carry that user's session.
     */
    private fun logIn(email: String, password: String) = runBlocking {
        val logIn = koin.get<ApolloClient>().mutation(LoginMutation(email, password)).execute().data!!.logIn!!
        koin.get<UserTokenRepository>().saveToken(UserToken(logIn.token, logIn.refreshToken))
    }

    private fun personalInfo() = runBlocking {
        // NetworkOnly makes each call reach the stub instead of the normalized cache, which
        // matters when the account or session changes between calls.
        koin.get<ApolloClient>().query(PersonalInfoQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun moduleBuildsEveryBindingAndTheServerAddressComesFromTheSetting() {
        // Resolves every definition by its type and qualifier; a definition that cannot be built
        // gives null, and the assertion message names its type.
        module.mappings.values.map { it.beanDefinition }.forEach { definition ->
            assertNotNull(definition.primaryType.simpleName, koin.getOrNull<Any>(definition.primaryType, definition.qualifier))
        }
        assertEquals(stub.url(), koin.get<ApiEndpoints>().serverUrl)
        assertEquals(stub.wsUrl(), koin.get<ApiEndpoints>().baseUrlWebsockets)
        // With the property cleared, ProductionEndpoints reports its fixed production URL instead
        // of the stub's.
        System.clearProperty(ApiEndpoints.SERVER_URL_SETTING)
        assertEquals("https://api.evcharge.example/graphql", ApiEndpoints.ProductionEndpoints().serverUrl)
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheRequestsRetried() {
        stub.accessTokenMillis(-1) // the access token the log-in gives has already expired
        logIn("driver@example.com", "Password1!")
        val expired = koin.get<UserTokenRepository>().getToken()
        // Tokens issued from here on last 3,600,000 ms, which is one hour, so the refreshed token
        // is not expired again.
        stub.accessTokenMillis(3_600_000)

        // Two requests meet the expired token at once; the refresh token is single-use, so a
        // second refresh would fail and drop the session.
        val responses = runBlocking {
            // Both calls run at the same time on Dispatchers.IO, and each must come back with the
            // logged-in user's email.
            listOf(async(Dispatchers.IO) { personalInfo() }, async(Dispatchers.IO) { personalInfo() }).awaitAll()
        }
        responses.forEach { assertEquals("driver@example.com", it.data!!.me!!.email) }
        val refreshed = koin.get<UserTokenRepository>().getToken()
        assertNotNull(refreshed)
        // The stored token changed through the refresh, and the repository and the data source
        // hold the same refreshed token.
        assertNotEquals(expired, refreshed)
        assertEquals(refreshed, koin.get<UserTokenDataSource>().getUserToken())
    }

    @Test
    fun aSharedRefreshStillEndsForTheCallerLeftWhenTheOneThatStartedItIsCancelled() {
        stub.accessTokenMillis(-1)
        logIn("driver@example.com", "Password1!")
        stub.accessTokenMillis(3_600_000)
        val refresher = koin.get<TokenRefresher>()
        runBlocking(Dispatchers.IO) {
            // the first request's collector goes (its screen closed) while another waits on the same refresh
            val first = launch(start = CoroutineStart.UNDISPATCHED) { refresher.refreshIfNeeded() }
            val second = async(start = CoroutineStart.UNDISPATCHED) { refresher.refreshIfNeeded() }
            first.cancel()
            // The second caller still gets true, so cancelling the first caller did not abort the
            // shared refresh.
            assertTrue(second.await())
        }
    }

    @Test
    fun accountIdHeaderCarriesTheCurrentAccount() {
        logIn("fleet@example.com", "Password2!")
        val accounts = koin.get<CurrentAccountIdRepository>()
        // The account id set here is read for each request, so the next request already reflects
        // it: account 2 is a fleet-driver account and account 3 is not.
        accounts.setAccountId("2")
        assertEquals(true, personalInfo().data!!.me!!.activeAccount!!.isFleetDriver)
        accounts.setAccountId("3")
        assertEquals(false, personalInfo().data!!.me!!.activeAccount!!.isFleetDriver)
    }

    @Test
    fun logoutClearsTheStoredTokensAndSignedInState() {
        logIn("driver@example.com", "Password1!")
        assertTrue(koin.get<AppContext>().isLoggedIn)

        // Logs out with a null argument, then checks both token stores and the signed-in flag.
        koin.get<UserSession>().logOut(null)

        assertNull(koin.get<UserTokenRepository>().getToken())
        assertNull(koin.get<UserTokenDataSource>().getUserToken())
        assertFalse(koin.get<AppContext>().isLoggedIn)
        // With the tokens gone, the same query comes back with errors.
        assertTrue(personalInfo().errors!!.isNotEmpty())
    }
}
