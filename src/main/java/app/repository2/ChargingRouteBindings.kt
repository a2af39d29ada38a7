package app.repository2

import app.presentation.format.DateTimeCalculator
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

    // route planner
    single { RoutePlannerViewModel() }
    single { RoutePlanViewModel() }
    single { RouteRepository(get(), get()) }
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
