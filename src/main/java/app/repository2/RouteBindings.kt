package app.repository2

import app.analytics2.Loader
import app.analytics2.LocationPermissionHandler
import app.addvehicle.AddVehicleViewModel
import app.addvehicle.MyEVViewModel
import app.addvehicle.SearchRegistrationViewModel
import app.addvehicle.SelectEVViewModel
import app.repository.StationRepository
import app.vehicle.AddVehicleUseCase
import app.vehicle.SelectedVehicleLoader
import data.remote.PagedRemoteSource
import app.forms.EvDetailsForm
import app.repository.StationDetailsRepository
import data.remote.SearchRemoteSource
import registration.RegistrationValidator
import app.chargers.MapRoutePathsRepository
import app.forms.RegistrationForm
import app.presentation.format.DateRangeFormatter
import app.repository.FavouriteRepository
import app.vehicle.DeleteVehicleUseCase
import app.vehicle.RegNumberFormatter
import app.vehicle.VehicleListUseCase
import data.remote.IdRemoteSource
import app.repository.VehicleDataRepository
import data.remote.FetchRemoteSource
import app.issuereport.CategoryIssueViewModel
import app.issuereport.EvseOptionsViewModel
import app.issuereport.InstructionViewModel
import app.issuereport.IssueHelpViewModel
import app.issuereport.OnboardingViewModel
import app.issuereport.ReportTypeViewModel
import app.issuereport.SubmitIssueReportViewModel
import app.issuereport.UserReportedIssuesViewModel
import charging.search.ChargerSearchStateStore
import reportissue.OnboardingPreference
import reportissue.ReportIssueFlow
import app.presentation.format.DistanceFormatter
import app.presentation.format.HoursMinutesDurationFormatter
import app.routeplan.ui.RoutePlanViewModel
import app.savedroute.SavedRoutesViewModel
import app.ui.DestinationSearchViewModel
import app.units.UnitSystemProvider
import issuereport.IssueReportRemoteDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import routeplanning2.ExternalAppRadiusFilter
import routeplanning2.RouteCalculatorInteractor
import routeplanning2.RoutePlanMapper
import routeplanning2.RouteSummaryBuilder
import routeplanning2.UpdateRouteComponentWithSearchResultUseCase
import routecalculator.ui.RoutePlannerViewModel
import search2.SearchViewModel

/**
 * Route planner, saved routes, my EVs and issue reports. The view models that the map sets and a
 * later screen reads (the charge point of the issues, the route search, the plan) are single, so
 * both see one state; the route caches themselves are in chargingRouteBindings.
 */
val routeBindings = module {
    // route search
    single { DestinationSearchViewModel() }
    factory { RouteCalculatorInteractor(get(), get(), get()) }
    factory { UpdateRouteComponentWithSearchResultUseCase(get(), get(), get()) }
    single { SearchViewModel(get(), get(), get(), get(), get(), get(), get()) }

    // route planner: the user's vehicles, the location permission request and the view model
    single { VehicleDataRepository(get(), get(), get()) }
    factory { FetchRemoteSource(get()) }
    factory<Loader> { get<LocationPermissionHandler>() }
    single {
        RoutePlannerViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }

    // route plan
    single { MapRoutePathsRepository() }
    single { UnitSystemProvider(get(), get(), get()) }
    factory { DistanceFormatter(get(), get()) }
    factory { HoursMinutesDurationFormatter(get()) }
    factory { RoutePlanMapper(get(), get(), get(), get(), get(), get()) }
    factory { RouteSummaryBuilder(get()) }
    factory { ExternalAppRadiusFilter(get(), get()) }
    single { RoutePlanViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // saved routes
    factory { SavedRoutesViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }

    // my EVs: the list, its details and removing one
    factory { VehicleListUseCase(get(), get()) }
    factory { FavouriteRepository(get(), get()) }
    factory { IdRemoteSource(get()) }
    factory { DeleteVehicleUseCase(get(), get(), get()) }
    single { RegistrationForm() }
    factory { DateRangeFormatter(get()) }
    factory { RegNumberFormatter() }
    factory { MyEVViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // my EVs: adding one by its registration (the lookup)
    single { EvDetailsForm() }
    factory { StationDetailsRepository(get(), get(), get()) }
    factory { SearchRemoteSource(get()) }
    factory { RegistrationValidator() }
    factory { SearchRegistrationViewModel(get(), get(), get(), get(), get(), get()) }

    // my EVs: adding the EV picked among those the lookup offers
    factory { StationRepository(get()) }
    factory { PagedRemoteSource(get()) }
    factory { SelectedVehicleLoader(get(), get(), get(), get()) }
    factory { AddVehicleUseCase(get(), get(), get(), get()) }
    factory { SelectEVViewModel(get(), get(), get(), get(), get(), get()) }

    // my EVs: adding one by hand (make, model, version, model date)
    factory { AddVehicleViewModel(get(), get(), get(), get(), get(), get(), get()) }

    // issue reports
    single { IssueReportRemoteDataSource(get()) }
    single { UserReportedIssuesViewModel(get(), androidContext(), get()) }

    // report an issue: the report being made (one for all its steps), its steps and their view models
    single { ChargerSearchStateStore() }
    factory { OnboardingPreference(get()) }
    factory { ReportIssueFlow(get(), get(), get()) }
    factory { OnboardingViewModel(get(), get(), get()) }
    factory { ReportTypeViewModel(get(), get(), get(), get(), get()) }
    factory { CategoryIssueViewModel(get(), get(), get(), get()) }
    factory { EvseOptionsViewModel(get(), get(), get(), get(), get()) }
    factory { IssueHelpViewModel(get(), get(), get()) }
    factory { InstructionViewModel(get(), get(), get(), get()) }
    factory { SubmitIssueReportViewModel(get(), get(), get(), get(), get(), get()) }
}
