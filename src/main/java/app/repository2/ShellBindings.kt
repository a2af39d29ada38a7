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
    factory { NotificationPermissionHandler() }
    single { UserSession() }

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
}
