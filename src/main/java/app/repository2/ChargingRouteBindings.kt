/*
 * Registers in-app charging, the route planner, saved routes and vehicles with Koin. Repositories,
 * stores and the session controller are singles, shared by every class that resolves them. The
 * charging view models, use cases and formatters are factories, made new on each request. Two
 * providers are built inline: one reads the user's location from the in-memory data source, and
 * one reports the fine-location permission.
 */
package app.repository2

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.analytics2.RegionProvider
import app.analytics2.UserCurrentLocationProvider
import app.charging.ChargingSessionRepository
import app.charging.CountLoader
import app.charging.IntegerStore
import app.charging.ListLoader
import app.charging2.ActiveSessionFlow
import app.charging2.ActiveSessionRefresher
import app.charging2.ActiveSessionSelector
import app.charging2.ChargingSessionController
import app.charging2.LastUpdatedFormatter
import app.charging2.ChargingSessionPoller
import app.charging2.ObserveActiveChargingSession
import app.charging2.ObserveCurrentChargingSession
import app.charging2.SessionUpdatesSubscriber
import app.charging2.StartChargingSession
import app.charging2.TimeoutManager
import app.charging2.ValueFormatter
import app.charging4.ChargingSessionViewModel
import app.charging4.FindChargersViewModel
import app.charging4.UnlockConnectorViewModel
import app.charging4.ChargingStatusErrorMapper
import app.ixvovo.IxvoVoRepository
import app.plunge.data.UserCurrentLocationInMemoryDataSource
import app.presentation.format.DateTimeCalculator
import app.rennelio.ui.RenneLioControlViewModel
import app.rennelio.ui.SelvoVioViewModel
import app.presentation.format.MediumDateTimeFormatter
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.koin.androidContext
import permission.PermissionState
import pricing.PriceComponentMapper
import app.route.sharing.CyriViaRemoteDataSource
import app.route.sharing.CyriViaRepository
import app.route.sharing.SelectedRouteIdInMemoryDataSource
import app.ui.RoutePlanViewModel
import app.ui.RoutePlannerViewModel
import org.koin.dsl.module
import route.data.RouteRepository
import routeplanning2.RouteErrorMessageBuilder
import routeplanning2.RouteEventFlagChecker
import routeplanning2.RouteEventSelector
import vehiclerepository.VehicleRepository

/**
 * In-app charging, route planner, saved routes, my EVs and issue reports: what of these areas is
 * in the build. The route caches are single so that the planner, the plan and saved routes share
 * one state each.
 */
val chargingRouteBindings = module {
    single { DateTimeCalculator() }

    // in-app charging: the session store, the server's session operations and the controller that joins them
    single { ListLoader<charging.ChargingSession>() }
    single { CountLoader() }
    single { ActiveSessionSelector() }
    single { ChargingSessionRepository(get(), get()) }
    single { IntegerStore(get()) }
    single { PriceComponentMapper() }
    single { IxvoVoRepository(get(), get(), get()) }
    // This is a different class from app.charging.ChargingSessionRepository above; the full name
    // keeps both singles apart without an import clash.
    single { app.ixvovo.ChargingSessionRepository(get(), get()) }
    single<UserCurrentLocationProvider> {
        // Resolved once, when the provider single is built. The provider then keeps this instance,
        // which is the single defined in the car bindings, so the car and this area read the same
        // data source.
        val location: UserCurrentLocationInMemoryDataSource = get()
        // The lambda calls current() each time the provider is asked, so it returns the latest
        // value rather than the one present at creation.
        UserCurrentLocationProvider { location.current() }
    }
    // the fine location permission as the start request reads it
    single<RegionProvider> {
        val context = androidContext()
        object : RegionProvider {
            // The permission is checked on every call, so a change made while the app runs shows
            // on the next call. Only PERMISSION_GRANTED maps to Granted; anything else, such as a
            // grant of coarse location alone, gives Denied.
            override fun getLocale(): PermissionState =
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    PermissionState.Granted
                } else {
                    PermissionState.Denied
                }

            override fun getRegion() = emptyFlow<Any>()
        }
    }
    factory { ActiveSessionRefresher(get(), get()) }
    factory { SessionUpdatesSubscriber(get(), get()) }
    factory { ChargingSessionPoller(get(), get(), get()) }
    factory { StartChargingSession(get(), get()) }
    factory { ObserveActiveChargingSession(get(), get(), get()) }
    factory { ObserveCurrentChargingSession(get(), get()) }
    factory { ActiveSessionFlow(get(), get(), get()) }
    // One controller for the graph: each factory-built view model or use case that depends on it
    // gets this same instance.
    single { ChargingSessionController(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { TimeoutManager(get()) }
    factory { ChargingStatusErrorMapper(get(), get()) }
    factory { ValueFormatter(get()) }
    factory { LastUpdatedFormatter(get(), get()) }
    // The application context is passed directly as the eighteenth argument; every other argument
    // is resolved by type.
    factory {
        RenneLioControlViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), androidContext(), get(),
        )
    }
    // params.get() takes a value the caller must supply with parametersOf; the remaining seven
    // arguments come from the graph.
    factory { params -> SelvoVioViewModel(params.get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { MediumDateTimeFormatter() }
    single { settingsdata.ChargingPreferencesStore() }
    single { settingsdata.ChargingPreferencesActions() }
    factory { ChargingSessionViewModel(get(), get(), get(), get(), get()) }
    factory { UnlockConnectorViewModel(get(), get(), get(), get(), get(), get()) }
    factory { FindChargersViewModel(get(), get(), get()) }

    // route planner
    single { RoutePlannerViewModel() }
    single { RoutePlanViewModel() }
    single { RouteRepository(get(), get()) }
    // This is app.ui.RouteRepository, a separate class and a separate single from
    // route.data.RouteRepository on the line above.
    single { app.ui.RouteRepository(get()) }
    factory { RouteErrorMessageBuilder(get()) }
    factory { RouteEventFlagChecker() }
    factory { RouteEventSelector(get()) }

    // saved routes
    single { CyriViaRemoteDataSource(get(), get()) }
    single { SelectedRouteIdInMemoryDataSource() }
    single { CyriViaRepository(get(), get(), get()) }

    // my EVs
    single { VehicleRepository(get(), get(), get()) }
}
