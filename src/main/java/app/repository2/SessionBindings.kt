/*
 * Defines the Koin module for the signed-in session. The state the session keeps is declared
 * single, so every area reads and writes the same instance, while the repositories and loaders
 * that work on that state are factories rebuilt on each request. The analytics sinks are singles,
 * and four of them are also bound to AnalyticsTracker, so a getAll of that type returns each of
 * those four.
 */
package app.repository2

import analytics.bridge.AnalyticsSink
import analytics.bridge.CrashlyticsSink
import analytics.bridge.FirebaseSink
import analytics.bridge.MapboxTelemetrySink
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsTrackerAdapter
import app.auth.CurrentUserRepository
import app.auth.LoginEmailInMemoryDataSource
import app.auth.UserProfileLocalData
import app.auth2.AuthStateProvider
import app.auth2.CurrentAccountInfoProvider
import app.auth2.EmailLoginRequester
import app.auth2.UserProfileClearer
import app.auth2.UserProfileLoader
import app.auth2.UserProfileLocalFlow
import app.auth2.UserProfileUpdater
import app.charging3.AccountRepository
import app.charging3.VehicleRepository
import app.local.LocalDataSource
import app.user.AddressFormState
import app.user.AvatarRepository
import app.user.DebtStatusRepository
import app.user.LoginEmailRepository
import app.user.ProfileFormState
import app.user.UserAccountsRepository
import app.user.UserProfileRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import settingsstore.StoredStringSetting

/**
 * The account session's services every area uses: the signed-in user's profile, accounts, debt
 * status, avatar and sign-up/address form state; and the analytics destinations that
 * AnalyticsDispatcher passes its calls to (Firebase through AnalyticsTrackerAdapter). AppModule
 * includes it.
 */
internal val sessionModule = module {
    // What the session keeps
    single { UserProfileLocalData() }
    single { DebtStatusRepository() }
    single { LoginEmailInMemoryDataSource() }
    single { StoredStringSetting(get()) }
    single { LocalDataSource(get()) }
    single { AvatarRepository(get()) }
    single { ProfileFormState() }
    single { AddressFormState() }

    // Its services
    factory { AccountRepository(get(), get()) }
    // Each request builds a new instance, so anything these keep in fields is lost between
    // requests; state that must outlive a screen belongs in the singles above.
    factory { VehicleRepository(get(), get()) }
    factory { CurrentUserRepository(get(), get()) }
    factory { UserAccountsRepository(get()) }
    factory { UserProfileRepository(get(), get()) }
    factory { LoginEmailRepository(get()) }
    factory { CurrentAccountInfoProvider(get(), get()) }
    factory { UserProfileLoader(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { UserProfileUpdater(get()) }
    factory { UserProfileClearer(get()) }
    factory { UserProfileLocalFlow(get()) }
    factory { AuthStateProvider(get()) }
    factory { EmailLoginRequester(get(), get()) }

    // Analytics destinations, each bound as an AnalyticsTracker for AnalyticsDispatcher
    single { FirebaseSink(androidContext()) }
    // FirebaseSink has no AnalyticsTracker binding of its own, so among the collected trackers it
    // appears only through this adapter. With bind, each of these lines also stays resolvable by
    // its own class.
    single { AnalyticsTrackerAdapter(get()) } bind AnalyticsTracker::class
    single { CrashlyticsSink(get()) } bind AnalyticsTracker::class
    single { MapboxTelemetrySink() } bind AnalyticsTracker::class
    // androidContext() needs Koin started with an Android context; without one, resolving this
    // single throws.
    single { AnalyticsSink(androidContext()) } bind AnalyticsTracker::class
}
