package app.repository2

import app.analytics2.ElectroResources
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
}
