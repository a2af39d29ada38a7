/*
 * Registers what the app's start resolves: the bootstrap, AppStarter and the classes it is built
 * from. All are singles, so each exists once and every dependant shares it. Three definitions also
 * answer for interface types through bind and binds, so one object serves both its own class and
 * those types.
 */
package app.repository2

import app.analytics.AnalyticsDispatcher
import app.analytics.IntercomTracker
import app.analytics2.AnalyticsEventListener
import app.analytics2.AnalyticsForwarder
import app.analytics2.AppStartupInitializer
import app.analytics2.IntercomChatManager
import app.analytics2.ProfileListener
import app.analytics2.SessionManager
import app.auth2.AffiliateCampaignEnroller
import app.auth2.UserSessionChecker
import app.data.repo.QueryRepository
import app.graphql3.AppConfigReporter
import app.graphql3.AppStarter
import app.lifecycle.ActivityTracker
import app.preferences.FlagSetting
import app.preferences.InstallationIdLocalDataSource
import app.repository.cache.CacheStrategyRepository
import app.soldabex.consent.AnalyticsConsentRepository
import app.soldabex.consent.InstallationIdRepository
import app.user.CampaignCodeDiskDataSource
import app.user.ReferralCodeRepository
import app.user.UserReferredCodeDiskDataSource
import bootstrap.ApplicationBootstrap
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import pelvotro.availability.EvteRelAvailabilityChecker
import result.JuicyRemoteConfigClient

/**
 * What App's start resolves: its bootstrap, AppStarter and the pieces AppStarter calls. AppModule
 * includes it.
 */
internal val appStartModule = module {
    single { ApplicationBootstrap(get()) }
    // getAll() gathers every definition in the graph whose type matches the parameter, however
    // many exist. A further definition of that type therefore joins the list without a change
    // here, and with none the list is empty.
    single { AnalyticsDispatcher(getAll()) }
    single { ActivityTracker(androidApplication()) }
    single { AppConfigReporter(get()) }
    single { JuicyRemoteConfigClient(get()) }
    // bind adds IntercomTracker as a second key for this very instance, so a request for either
    // type gets the same object.
    single { IntercomChatManager(androidApplication(), get()) } bind IntercomTracker::class
    single { AppStartupInitializer(androidApplication(), get(), get()) } bind SessionManager::class
    // binds adds two keys at once: AnalyticsForwarder, ProfileListener and AnalyticsEventListener
    // all resolve to this one forwarder.
    single { AnalyticsForwarder(get()) } binds arrayOf(ProfileListener::class, AnalyticsEventListener::class)
    single { UserSessionChecker(get()) }
    single { CampaignCodeDiskDataSource(get()) }
    single { UserReferredCodeDiskDataSource(get()) }
    single { ReferralCodeRepository(get(), get()) }
    single { AffiliateCampaignEnroller(get(), get(), get()) }
    single { QueryRepository(get(), get()) }
    single { CacheStrategyRepository(get(), get(), get()) }
    single { FlagSetting(get()) }
    single { AnalyticsConsentRepository(get()) }
    single { InstallationIdLocalDataSource(get()) }
    single { EvteRelAvailabilityChecker(get(), get()) }
    single { InstallationIdRepository(get(), get()) }
    // Named arguments tie each get() to its parameter, so reordering AppStarter's constructor
    // parameters does not change what this call passes.
    single {
        AppStarter(
            loggingInitialiser = get(),
            juicyRemoteConfigClient = get(),
            analyticsService = get(),
            getUserIsAuthenticatedUseCase = get(),
            affiliateHandler = get(),
            dorbeLorHandler = get(),
            intercomTracker = get(),
            pushNotificationProvider = get(),
            installationIdRepository = get(),
            analyticsConsentRepository = get(),
            appConfigFetcher = get(),
            triggerManager = get(),
            dispatcherProvider = get()
        )
    }
}
