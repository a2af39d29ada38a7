/*
 * Runs App's start under Robolectric and checks both what it sets up and what it sends to the
 * backend held by BackendStubRule. Each test prepares state: a saved token, a stored campaign code
 * or a short access-token lifetime. It then calls app.onCreate() again so the start runs over that
 * state. The start's calls run off the test thread, so backend rows are polled with awaitTrue. The
 * order test swaps the Koin declaration that KoinStartup keeps and puts App's own back afterwards.
 */
package com.alratec.electricjuice

import android.app.NotificationManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics2.AppConfigFetcher
import app.analytics2.AppContext
import app.config.ApiEndpoints
import androidx.test.core.app.ApplicationProvider
import app.graphql3.ApplicationHolder
import app.graphql3.AppStarter
import app.graphql3.LoginMutation
import app.model.UserToken
import app.session2.WebSocketRefresher
import app.user.ReferralCodeRepository
import app.user.UserTokenRepository
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import com.onesignal.OneSignal
import com.onesignal.inAppMessages.InAppMessagesManager
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.startup.KoinStartup
import org.koin.core.context.GlobalContext
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import searchsdk.SearchSdk
import java.util.Collections
import launch.BackendStubRule

/**
 * J01 (the app's start), J04 (its push half) and J34 (session upkeep, from the start), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * A getter, so each use reads the current context; every app.onCreate() here stops Koin and
     * starts a new one, and a stored reference would point at the stopped one.
     */
    private val koin get() = GlobalContext.get()

    @Test
    fun aSignedOutStartSetsTheAppUpAndSendsNothing() {
        assertTrue(app is App)
        assertEquals(app, ApplicationHolder.application)
        assertEquals(app, SearchSdk.application)
        koin.get<AppStarter>()
        // remote config has its defaults, support chat its unidentified user, push its app id, channels and version trigger
        assertEquals("GBR", Firebase.remoteConfig.getString("addEVByRegistrationEnabledCountries"))
        assertEquals("ANDROID_SDK_KEY_PLACEHOLDER_2", Intercom.apiKey)
        assertTrue(Intercom.client().registration != null)
        assertEquals("ONESIGNAL_APP_ID", OneSignal.appId)
        // Sorted before comparing, so the order the manager lists channels in does not matter; the
        // !! fails the test if the service is missing.
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }
        assertEquals(listOf("charging-session", "discounts", "plunge-price"), channels.sorted())
        // Turned into a string because the in-app trigger holds the version as text.
        val versionCode = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode.toString()
        assertEquals(versionCode, (OneSignal.InAppMessages as InAppMessagesManager).triggers["current_app_version"])

        // Counted before the second start: a signed-out start must leave the installations table
        // as it was.
        val installations = backend.rows("installations").size
        app.onCreate()
        // A fixed half-second for any off-thread call to land, since nothing can be awaited when
        // no call is expected.
        Thread.sleep(500)
        assertEquals(installations, backend.rows("installations").size)
    }

    @Test
    @Config(qualifiers = "xlarge")
    fun aStartOnATabletUsesTheProductionBackendAndTheAppsOwnKeys() {
        koin.get<AppStarter>()
        assertTrue(koin.get<ApiEndpoints>() is ApiEndpoints.ProductionEndpoints)
        assertEquals("ANDROID_SDK_KEY_PLACEHOLDER_2", Intercom.apiKey)
    }

    @Test
    fun aSignedInStartRegistersTheInstallationAndEnrolsTheStoredCampaign() {
        // Signs in before the start runs, so the start sees a saved token and a pending campaign
        // code.
        signIn()
        koin.get<ReferralCodeRepository>().setCampaignCode("SPRING26")
        val installations = installationsOfTheDriver()
        app.onCreate()

        // The new row must belong to user 1; afterwards the campaign must reach the user row and
        // the stored code must be cleared.
        awaitTrue { installationsOfTheDriver() == installations + 1 }
        awaitTrue { backend.rows("users").first()["campaign"] == "SPRING26" }
        awaitTrue { koin.get<ReferralCodeRepository>().getCampaignCode().isNullOrEmpty() }
    }

    @Test
    fun anExpiredTokenIsRefreshedForTheStartsOwnCall() {
        // A lifetime of -1 ms makes the token that sign-in returns expired from the start;
        // 3_600_000 ms (one hour) is then restored so the refreshed token stays valid.
        backend.accessTokenMillis(-1) // the access token the sign-in gives has already expired
        val expired = signIn()
        backend.accessTokenMillis(3_600_000)
        val installations = installationsOfTheDriver()
        app.onCreate()

        awaitTrue { installationsOfTheDriver() == installations + 1 }
        // The stored token must exist and differ from the expired one, which shows the start
        // replaced it rather than reusing it.
        awaitTrue { koin.get<UserTokenRepository>().getToken().let { it != null && it != expired } }
    }

    @Test
    fun theStartRunsInAppsOrder() {
        signIn()
        koin.get<ReferralCodeRepository>().setCampaignCode("PARTNER")
        val installations = installationsOfTheDriver()
        // A fresh settings object, compared by identity in step, shows when the start has replaced
        // remote config's settings.
        val unfetched = FirebaseRemoteConfigSettings.Builder().build().also { Firebase.remoteConfig.setConfigSettingsAsync(it) }
        // Synchronized because step may be called from the start's background threads.
        val steps = Collections.synchronizedList(mutableListOf<String>())
        val processObservers = { (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount }
        var observersAtKoin = 0
        // Records bootstrap and remote config as soon as any later step can see their effects,
        // then the step's own name once. Example: if the first call is step("logging") after an
        // observer was added and the settings were replaced, the list becomes koin, bootstrap,
        // remote config, logging, and the assertion below fails.
        fun step(name: String) {
            if ("bootstrap" !in steps && processObservers() > observersAtKoin) steps += "bootstrap"
            if ("remote config" !in steps && Firebase.remoteConfig.settings !== unfetched) steps += "remote config"
            if (name !in steps) steps += name
        }
        // App's own Koin declaration (as onKoinStartup keeps it), then the steps' entry points recorded on their way to the real ones
        val kept = KoinStartup::class.java.getDeclaredField("koinAppDeclaration").apply { isAccessible = true }
        // Reads the declaration App passed to onKoinStartup from KoinStartup's static field.
        val appDeclaration = kept.get(KoinStartup) as KoinAppDeclaration
        // Runs App's declaration first, then loads this module after it, so these two definitions
        // are the ones that get resolved.
        val recorded: KoinAppDeclaration = {
            appDeclaration()
            steps += "koin"
            observersAtKoin = processObservers()
            modules(module {
                single<AppContext> {
                    // The real fetcher answers every call; the three overrides only note their
                    // step on the way through.
                    val real = AppConfigFetcher(androidContext())
                    object : AppContext by real {
                        override fun isVerboseLoggingEnabled() = real.isVerboseLoggingEnabled.also { step("logging") }
                        override fun isSuppressed() = real.isSuppressed.also { step("push") }
                        override fun getBuildNumber() = real.buildNumber.also { step("app version") }
                    }
                }
                single {
                    // Replaces the tracker entirely: only enable records a step, and no event
                    // leaves the test.
                    object : AnalyticsTracker {
                        override fun enable(enabled: Boolean) = step("consent")
                        override fun logEvent(event: AnalyticsEvent) {}
                        override fun setUserId(id: String) {}
                        override fun clearUserId() {}
                        override fun setCollectionEnabled(enabled: Boolean) {}
                    }
                } bind AnalyticsTracker::class
            })
        }
        // Set before the start and restored in finally even if onCreate throws, because the field
        // is static and would carry the recording into later starts.
        kept.set(KoinStartup, recorded)
        try {
            app.onCreate()
        } finally {
            kept.set(KoinStartup, appDeclaration)
        }

        assertEquals(listOf("koin", "bootstrap", "logging", "remote config", "consent", "push", "app version"), steps.toList())
        awaitTrue { installationsOfTheDriver() == installations + 1 }
        awaitTrue { backend.rows("users").first()["campaign"] == "PARTNER" }
    }

    /**
     * Counts rows whose user column is 1; the Number cast accepts any numeric type the backend
     * stores there.
     */
    private fun installationsOfTheDriver() = backend.rows("installations").count { (it["user"] as Number).toInt() == 1 }

    /**
     * Logs in over the app's own Apollo client, saves the token pair as the app would and returns
     * it for comparison.
     */
    private fun signIn(): UserToken {
        val logIn = runBlocking {
            koin.get<WebSocketRefresher>().apolloClient.mutation(LoginMutation("driver@example.com", "Password1!")).execute()
        }.dataOrThrow().logIn!!
        return UserToken(logIn.token, logIn.refreshToken).also { koin.get<UserTokenRepository>().saveToken(it) }
    }

    /**
     * Polls every 50 ms and throws IllegalStateException once 10 s pass without the condition
     * holding.
     */
    private fun awaitTrue(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "not reached in 10 s" }
            Thread.sleep(50)
        }
    }

    companion object {
        /**
         * A public static field, as JUnit needs for a class rule, so one backend serves every test
         * in the class.
         */
        @ClassRule
        @JvmField
        val backendRule = BackendStubRule()

        private val backend get() = backendRule.stub
    }
}
