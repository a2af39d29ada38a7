/*
 * Tests the session behaviour App sets up at start. It uses the global Koin started by the
 * application rather than an AccountTestKoin, and a BackendStubRule shared by the whole class.
 * signIn logs in through the Apollo client of WebSocketRefresher with a chosen access-token
 * lifetime and saves the tokens; awaitTrue polls a condition every 50 ms for 10 s. The tests check
 * three behaviours: a profile load registers user id "1" with the push, crash-report and
 * support-chat clients; Mapbox telemetry follows the stored consent; and a refused refresh at
 * start clears the tokens and the account id.
 */
package app.auth2

import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsDispatcher
import app.graphql3.LoginMutation
import app.model.TicketStatus
import app.model.UserToken
import app.privacy.PrivacyState
import app.session2.WebSocketRefresher
import app.soldabex.consent.AnalyticsConsentRepository
import app.user.CurrentAccountIdRepository
import app.user.DebtStatusRepository
import app.user.UserTokenRepository
import com.alratec.electricjuice.App
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.mapbox.common.TelemetryUtils
import com.onesignal.OneSignal
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import settingsstore.StoredStringSetting
import launch.BackendStubRule

/**
 * The account session from App's start (J04's push login, J34): the profile load that signs the
 * push client, analytics and support chat in, the analytics consent, and the end of a session
 * whose refresh the backend refuses.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSessionTest {

    /**
     * The App instance Robolectric created; calling onCreate on it runs the start code again.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * A getter, so each use reads GlobalContext as it is at that moment.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun aLoadedProfileSignsThePushClientAnalyticsAndSupportChatIn() {
        signIn(accessMillis = 3_600_000)
        assertNull(runBlocking { koin.get<UserProfileLoader>().fetchUserProfile() }) // no account chosen yet

        koin.get<CurrentAccountIdRepository>().setAccountId("1")
        val profile = runBlocking { koin.get<UserProfileLoader>().fetchUserProfile() }!!

        assertEquals("Dana", profile.firstName)
        assertEquals("1", OneSignal.externalId)
        // The crash reporter gets the same account id as the push client.
        assertEquals("1", Firebase.crashlytics.userId)
        assertEquals("1", Intercom.client().registration?.userId)
        // Loading the profile stores its country setting, "GBR".
        assertEquals("GBR", koin.get<StoredStringSetting>().value)
        assertEquals(profile.debtStatus, koin.get<DebtStatusRepository>().getDebtStatus())

        koin.get<AnalyticsDispatcher>().flush()
        // After flush, the crash-report user id is empty.
        assertEquals("", Firebase.crashlytics.userId)
    }

    @Test
    fun analyticsCollectOnlyWhileTheUserHasOptedIn() {
        // a fresh install (no choice yet) started again; the consent is then set through the started app's store,
        // whose changes its start observes
        app.onCreate()
        val consent = koin.get<AnalyticsConsentRepository>()
        // With no choice made yet, telemetry collection is off.
        awaitTrue { !TelemetryUtils.eventsCollectionState }

        consent.setConsent(PrivacyState.OPTED_IN)
        awaitTrue { TelemetryUtils.eventsCollectionState }
        consent.setConsent(PrivacyState.OPTED_OUT)
        awaitTrue { !TelemetryUtils.eventsCollectionState }
    }

    @Test
    fun aRefreshTheBackendRefusesAtStartEndsTheSession() {
        // A lifetime of -1 ms issues an access token that has already expired before it is used.
        val expired = signIn(accessMillis = -1) // an access token that has already expired
        // The refresh token is replaced with "revoked", which the backend refuses when App
        // refreshes at start.
        koin.get<UserTokenRepository>().saveToken(UserToken(expired.token, "revoked"))
        koin.get<CurrentAccountIdRepository>().setAccountId("1")
        app.onCreate()

        awaitTrue { koin.get<UserTokenRepository>().getToken() == null }
        assertNull(koin.get<CurrentAccountIdRepository>().getAccountId())
        assertFalse(koin.get<UserSessionChecker>().hasUserToken())
    }

    private fun signIn(accessMillis: Long): UserToken {
        // The lifetime applies only to this log-in; it is set back to one hour (3,600,000 ms)
        // afterwards, so later tokens the backend issues stay valid.
        backend.accessTokenMillis(accessMillis)
        val logIn = runBlocking {
            koin.get<WebSocketRefresher>().apolloClient.mutation(LoginMutation("driver@example.com", "Password1!")).execute()
        }.dataOrThrow().logIn!!
        backend.accessTokenMillis(3_600_000)
        return UserToken(logIn.token, logIn.refreshToken).also { koin.get<UserTokenRepository>().saveToken(it) }
    }

    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Once 10 s have passed, check throws an IllegalStateException with this message.
            check(System.currentTimeMillis() < end) { "not reached in 10 s" }
            Thread.sleep(50)
        }
        assertTrue(condition())
    }

    companion object {
        /**
         * A class rule, so one backend serves every test in the class and is set up before the
         * first of them.
         */
        @ClassRule
        @JvmField
        val backendRule = BackendStubRule()

        private val backend get() = backendRule.stub
    }
}
