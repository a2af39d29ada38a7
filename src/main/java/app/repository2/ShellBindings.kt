package app.repository2

import app.analytics2.AppConfigFetcher
import app.analytics2.AppContext
import app.analytics2.ElectroResources
import app.auth.QuickAuthLoginErrorRepository
import app.auth2.UpgradeToFullAuthenticationUseCase
import app.config.buildgate.MinBuildNumberChecker
import app.evterel.repository.LocalSettingsRepository
import app.logout.AccountLogoutUseCase
import app.startup.AppViewModel
import app.update.UpdateViewModel
import app.stations.LocalSettingsDataSource
import maintenance.MaintenanceModeMonitor
import app.analytics2.StringFormatter
import applinks.AppLinkResolver
import applinks.PathNormalizer
import checkout.CheckoutStore
import maintenance.MaintenanceViewModel
import notificationstore.NotificationStore
import platform.NotificationPermissionHandler
import session.UserSession
import navigation.Navigator
import navigation.routes.AppLinkDestinationRepository
import analytics.bridge.TelemetrySettings
import app.account2.ChallengeRepository
import app.analytics2.LocationPermissionHandler
import app.analytics2.PermissionManager
import app.notification.NotificationPermissionViewModel
import payment.setup.PermissionRequestHolder
import app.auth2.RemoteTokenRegistrar
import app.auth2.TokenAuthenticator
import app.chargepoint.NearestChargingLocationFetcher
import app.chargepoint.VectorTileChargePointUseCase
import app.location.remote.NearestChargingLocationIdRemoteDataSource
import app.location.remote.NearestChargingLocationIdRepository
import app.location.remote.PlaceLookupRemoteDataSource
import app.location.remote.PlaceLookupRepository
import app.paymentmethods.CardRegistrationRepository
import app.paymentmethods.ChallengeLocalDataSource
import app.paymentmethods.CodeLocalDataSource
import app.plunge.data.UserLocationPermissionStateLocalDataSource
import app.user.AaosRemoteTokenRepository
import applinks.AppLinkHandler
import app.analytics2.BranchDeepLinkHandler
import notificationhandler.NotificationHandler
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The shell's bindings (app links and their destinations, notifications, the start gates), with the single/factory choices of the
 * dependency-injection piece AppServiceFactories.3.
 */
val shellBindings = module {
    factory { PathNormalizer() }
    factory { AppLinkResolver(get()) }
    // AppServiceFactories.3 keeps the destination holder (NavigationRouteSource) as a single.
    single { AppLinkDestinationRepository() }
    single { Navigator(get()) }
    single { CheckoutStore() }
    single { NotificationStore() }
    factory { NotificationHandler(get(), get()) }
    factory { BranchDeepLinkHandler() }
    factory { NotificationPermissionHandler() }
    single { UserSession(get()) }

    // The start gates' screens and the strings they show.
    single { ElectroResources(androidContext()) } bind StringFormatter::class
    single { MaintenanceViewModel(get(), get()) }
    factory { UpdateViewModel(get(), get(), get()) }

    // The account state MainActivity reads (its AccountManager), a single as AppServiceFactories.3 makes it, and what it takes.
    single { QuickAuthLoginErrorRepository() }
    single { LocalSettingsDataSource() }
    factory { LocalSettingsRepository(get()) }
    factory { UpgradeToFullAuthenticationUseCase(get(), get()) }
    factory { AccountLogoutUseCase(get(), get(), get()) }
    factory { MinBuildNumberChecker(get()) }
    factory { MaintenanceModeMonitor(get()) }
    single {
        AppViewModel(
            get(), get(), get(), get(), get<AppContext>() as AppConfigFetcher, get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(),
        )
    }

    // What an app link's handler acts on (AppLinkHandler and its use cases are factories in AppServiceFactories.3; the
    // tokens, codes and challenges that wait for a later step are held by singles).
    factory { AppLinkHandler(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { AaosRemoteTokenRepository() }
    factory { RemoteTokenRegistrar(get(), get(), get()) }
    factory { TokenAuthenticator(get(), get()) }
    factory { PlaceLookupRemoteDataSource(get(), get()) }
    factory { PlaceLookupRepository(get()) }
    factory { VectorTileChargePointUseCase(get()) }
    factory { NearestChargingLocationIdRemoteDataSource(get(), get()) }
    factory { NearestChargingLocationIdRepository(get()) }
    factory { NearestChargingLocationFetcher(get(), get()) }
    single { ChallengeLocalDataSource() }
    single { CodeLocalDataSource() }
    factory { CardRegistrationRepository(get(), get(), get<AppContext>() as AppConfigFetcher) }
    factory { ChallengeRepository(get(), get(), get()) }

    // The activity's permission and location helpers: MainActivity attaches itself to the singles the rest of the
    // app asks.
    factory { TelemetrySettings(get()) }
    single { UserLocationPermissionStateLocalDataSource() }
    single { LocationPermissionHandler(androidContext(), get(), get(), get()) }
    single { PermissionManager(androidContext(), get(), get<AppContext>() as AppConfigFetcher) }
    // The notification permission's view model, a single as AppServiceFactories.3 makes it, over the same requester.
    factory { PermissionRequestHolder(get<PermissionManager>()) }
    single { NotificationPermissionViewModel(get<PermissionManager>(), get(), get(), get(), get()) }
}
