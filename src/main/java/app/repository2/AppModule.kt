/*
 * Builds the root Koin module. It merges in the area modules, then registers the process-wide
 * pieces, the session's token and account-id stores, and the network stack. Every definition added
 * here is a single, built on first request and shared afterwards. The network singles come from
 * factory methods called on the one NetworkModule instance.
 */
package app.repository2

import app.analytics2.AppConfigFetcher
import app.analytics2.AppContext
import app.auth.ActiveAccountIdStore
import app.auth.UserTokenDataSource
import app.auth.UserTokenInMemoryDataSource
import app.presentation.format.ErrorCodeMapper
import app.session.UserSession
import app.session2.TokenRefresher
import app.session2.WebSocketRefresher
import app.settings2.SettingFactory
import app.settings2.SettingFactory2
import app.user.CurrentAccountIdRepository
import app.user.UserTokenRepository
import app.util.DispatcherProvider
import lifecycle.AppLifecycleListener
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import result.NetworkModule

/**
 * The app's Koin module, as App starts it.
 */
object AppModule {

    /**
     * Each call returns a new Module around the given listener. The listener is registered as it
     * is, so the graph hands out the caller's own object instead of building one.
     */
    fun create(appLifecycleListener: AppLifecycleListener): Module = module {
        // includes merges the other modules' definitions into this one, so a get() here or in any
        // of them can resolve a type defined in any other.
        includes(appStartModule, sessionModule)
        includes(shellBindings)
        includes(chargingRouteBindings)
        includes(routeBindings)
        includes(mapBindings)
        includes(accountBindings)
        includes(widgetBindings)
        includes(paymentBindings)
        includes(carBindings)
        single { appLifecycleListener }
        single { DispatcherProvider() }
        single<AppContext> { AppConfigFetcher(androidContext()) }

        // Settings and the session's state
        single<SettingFactory2> { SettingFactory(get()) }
        single { UserTokenDataSource(get()) }
        single { UserTokenInMemoryDataSource() }
        single { UserTokenRepository(get(), get()) }
        single { ActiveAccountIdStore(get()) }
        single { CurrentAccountIdRepository(get()) }
        single { UserSession(get(), get()) }

        // Network
        single { NetworkModule() }
        single { ErrorCodeMapper() }
        single { get<NetworkModule>().selectEnvironment(get()) }
        single { get<NetworkModule>().createNetworkMonitor() }
        single { get<NetworkModule>().createWebSocketTransport(get(), get(), get(), get()) }
        single { TokenRefresher(get(), get()) }
        single { get<NetworkModule>().createApiClient(get(), get(), get(), get(), get(), get(), get(), get()) }
        single { WebSocketRefresher(get()) }
    }
}
