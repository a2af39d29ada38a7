/*
 * Registers the charger map's classes with Koin: the map and its style layers, charger filters,
 * the map style picker, search, location detail, favourites, the experimental features and the map
 * overlay. Most stores and repositories are singles, so every screen resolving them shares one
 * instance and its state. Mappers, formatters and use cases are mostly factories, built fresh per
 * request. Several view models, among them ChargerDetailViewModel, MapOverlayViewModel and the
 * map's own view model, are singles, so their arguments are resolved once, at first use.
 */
package app.repository2

import app.chargers.ChargersViewModel
import app.charging3.MapStyleSelector
import app.charging3.MapStyleSettingStore
import app.data.repo.SettingStore
import app.evterel.ChargerFlagRepository
import app.evterel.repository.EvteRelFilterRepository
import app.juicy.products.FilterSettings
import app.operators.ChargeFilterViewModel
import app.operators.OperatorFilterViewModel
import app.widget.PinChargersWidget
import app.evterel.repository.SyncRepository
import app.juicy.products.ProductRepository
import app.repository.cache.MapStyleIsToggledCache
import analytics.bridge.SearchRepository
import app.analytics2.SearchApi
import app.search.SearchViewModel
import app.search.partner.PartneredOperatorSearch
import app.search.partner.SearchLocationMapper
import app.evterel.repository.SettingsRepository
import app.juicy.products.SettingsDataSource
import app.search.partner.SearchPartneredOperatorsUseCase
import app.presentation.format.ErrorMessageHelper
import app.presentation.format.ErrorViewStateFactory
import app.solveren.DorbeLorInteractor
import app.solveren.DorbeLorViewModel
import app.solveren.DorbeLorViewModel2
import soldabex.development.DevelopmentSettingsStore
import app.user.SelectedMapStyleRepository
import map.MapViewModel
import mapstyle.MapStylePickerViewModel
import mapstyle2.CircleLayerJsonFactory
import mapstyle2.InvisibleLayerNames
import mapstyle2.LayerColorExpressionBuilder
import mapstyle2.LayerStyleResolver
import mapstyle2.SymbolLayerJsonFactory
import app.brilavel.DiscountRegionFlows
import org.koin.android.ext.koin.androidContext
import app.chargepoint.AvailabilityAgeMapper
import app.chargepoint.ChargeCostMapper
import app.chargepoint.ChargingStationLinkBuilder
import app.chargepoint.CurrentLocationFlowProvider
import app.chargepoint.FavouriteToggleUseCase
import app.chargepoint.FormatDistanceAwayUseCase
import app.chargepoint.FormatSocketPricesUseCase
import app.chargepoint.GetChargingLocationLiveDataWithDistanceUseCase
import app.chargepoint.StatusTextMapper
import app.chargers.EvteRelListViewModel
import app.chargers.RecentlyViewedViewModel
import app.charging2.LocationNameResolver
import app.config2.SelvoVioProvider
import app.datasource.LocalRemoteSource
import app.evterel.FavouriteChargerRepository
import app.evterel.LocationRepository
import app.evterel.repository.EvteRelSyncRepository
import app.favourites.ChargePointGroupMapper
import app.favourites.ChargingSessionSelector
import app.favourites.FavouriteChargerDistanceFlow
import app.favourites.FavouriteChargerLocationsFlow
import app.favourites.FavouritesSource
import app.location.remote.LocationDetailsRemoteDataSource
import app.location.remote.LocationDetailsRepository
import app.location.remote.LocationStatusUpdatesRemoteDataSource
import app.location.remote.LocationStatusUpdatesRepository
import app.money.MoneyFormatter
import app.stations.CarSelectedEvteRelId
import app.stations.FavouritesRepository
import app.stations.StationsRemoteSource
import pelvanex.detail.ChargerDetailViewModel
import routeplanning2.ExternalAppFilter
import app.charging2.ChargingSessionRefresher
import app.charging2.PeriodicRunner
import app.mapoverlay.MapOverlayViewModel
import app.plunge.presentation.GetPlungePricingEventsViewStatesUseCase
import app.plunge.presentation.PollingPlungePricingEventsUseCase
import app.plunge.pricing.CacheAndNetworkSource
import app.plunge.pricing.PlungePricingRepository
import app.presentation.format.DurationFormatter
import app.presentation.format.NumericDayMonthFormatter
import app.sites.SelectedPlungePricingEventLocalDataSource
import app.sites.SiteFetcher
import app.sites.SiteListFetcher
import org.koin.dsl.module

/**
 * The charger map's area: map style picker, map search and the experimental features lab.
 */
val mapBindings = module {

    // Charger layers
    single { ChargersViewModel() }
    single { InvisibleLayerNames(get()) }
    factory { LayerColorExpressionBuilder() }
    factory { SymbolLayerJsonFactory(get()) }
    factory { CircleLayerJsonFactory(get()) }
    // LayerStyleResolver and the two layer JSON factories are Koin factories, so each resolution
    // builds new instances, including fresh copies of any factory dependencies.
    factory { LayerStyleResolver(get(), get(), get()) }

    // Charger filters: the stored filters and the quick filters' and filter sheet's view model
    single { FilterSettings(get(), get()) }
    single { EvteRelFilterRepository(get()) }
    factory { ChargeFilterViewModel(get(), get(), get(), get(), get(), get()) }
    factory { OperatorFilterViewModel(get(), get(), get()) }
    // androidContext() returns the context given to Koin at start, and this single holds on to it
    // for as long as the graph lives.
    single { PinChargersWidget(androidContext()) }

    // Map style picker
    single { MapStyleSettingStore(get()) }
    single { SelectedMapStyleRepository(get()) }
    single { MapStyleSelector(get()) }
    single { MapStylePickerViewModel(get(), get(), get(), get()) }
    // Map attribution links
    factory { MapViewModel(get()) }

    // Map search: operators
    single { ProductRepository(get()) }
    single { SyncRepository(get()) }
    factory { SearchPartneredOperatorsUseCase(get()) }
    factory { SearchLocationMapper(get()) }
    factory { PartneredOperatorSearch(get(), get(), get()) }
    // Map search: the place picked, which the map moves to
    single { SettingsDataSource() }
    single { SettingsRepository(get()) }
    factory { SearchViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // Map and route search: places (the place search keeps its latest suggestions for the pick that follows)
    single<SearchApi> { SearchRepository(get()) }

    // Location detail: favourite add and remove
    single { ChargerFlagRepository(get(), get()) }
    single { FavouriteChargerRepository(get(), get()) }
    // app.chargers.EvteRelListViewModel is a single; the charging.locations.list class of the same
    // simple name below is a separate factory definition.
    single { EvteRelListViewModel(get(), get()) }
    factory { FavouritesSource(get()) }
    factory { FavouriteChargerLocationsFlow(get(), get(), get()) }
    factory { FavouriteChargerDistanceFlow(get(), get(), get()) }
    factory { FavouriteToggleUseCase(get(), get()) }

    // Location detail: the location, its live data and status, prices, distance and links
    single { MoneyFormatter() }
    factory { ChargeCostMapper(get()) }
    factory { FormatSocketPricesUseCase(get(), get()) }
    factory { ChargePointGroupMapper() }
    factory { SelvoVioProvider(get()) }
    factory { LocalRemoteSource(get(), get()) }
    factory { LocationNameResolver(get()) }
    // LocationRepository is a single, so its seven arguments are resolved once, and any factory
    // among them is created once for it.
    single { LocationRepository(get(), get(), get(), get(), get(), get(), get()) }
    single { FavouritesRepository(get()) }
    factory { StationsRemoteSource(get(), get()) }
    factory { EvteRelSyncRepository(get(), get()) }
    single { RecentlyViewedViewModel(get(), get(), get()) }
    // The map's charger lists (nearby, favourites, recently used, recently viewed)
    factory { charging.locations.list.EvteRelListViewModel(get(), get(), get(), get(), get(), get(), get()) }
    // CarSelectedEvteRelId takes no arguments and is a single, so one instance is shared by every
    // dependant across modules.
    single { CarSelectedEvteRelId() }
    factory { ChargingSessionSelector(get(), get(), get(), get()) }
    factory { LocationDetailsRemoteDataSource(get(), get()) }
    factory { LocationDetailsRepository(get()) }
    factory { CurrentLocationFlowProvider(get()) }
    factory { GetChargingLocationLiveDataWithDistanceUseCase(get(), get()) }
    factory { LocationStatusUpdatesRemoteDataSource(get(), get()) }
    factory { LocationStatusUpdatesRepository(get()) }
    factory { FormatDistanceAwayUseCase(get(), get()) }
    factory { ExternalAppFilter(get(), get()) }
    factory { ChargingStationLinkBuilder(get(), get()) }
    factory { StatusTextMapper(get(), get()) }
    factory { AvailabilityAgeMapper(get()) }
    // All twenty-two arguments are resolved when the single is first built; later requests get
    // that instance, not a new one.
    single {
        ChargerDetailViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }

    // Experimental features
    single { SettingStore(get()) }
    // The cache keeps its switch in a MutableStateFlow field of the instance. A single therefore
    // lets a set(true) from one class reach every toggled() reader and observeToggled() collector;
    // separate instances would each start at false.
    single { MapStyleIsToggledCache() }
    single { DorbeLorInteractor(get(), get(), get()) }
    single { DevelopmentSettingsStore() }
    single { ErrorMessageHelper(get(), get(), get()) }
    single { ErrorViewStateFactory(get(), get()) }
    // DorbeLorViewModel2 and DorbeLorViewModel are separate classes, both factories, so each
    // request builds a new one.
    factory { DorbeLorViewModel2(get(), get(), get(), get(), get(), get(), get()) }
    factory { DorbeLorViewModel(get(), get(), get()) }

    // Map overlay: the charge-session status bar, plunge-pricing events and the discount button
    factory { SiteListFetcher(get(), get()) }
    factory { CacheAndNetworkSource(get()) }
    factory { NumericDayMonthFormatter() }
    factory { GetPlungePricingEventsViewStatesUseCase(get(), get(), get(), get()) }
    factory { PollingPlungePricingEventsUseCase(get()) }
    factory { SiteFetcher(get(), get()) }
    // The selected plunge-pricing event source and its repository are singles, so every class that
    // resolves them shares one instance of each.
    single { SelectedPlungePricingEventLocalDataSource() }
    single { PlungePricingRepository(get(), get()) }
    // The offers (AlmeTia) over the map
    factory { almetia.AlmeTiaViewModel(get(), get(), get(), get(), get()) }
    // A factory: every request gets its own PeriodicRunner.
    factory { PeriodicRunner(get()) }
    factory { ChargingSessionRefresher(get(), get()) }
    factory { DurationFormatter(get(), get()) }
    // A single with thirteen arguments, all resolved once, at first use; later requests reuse that
    // instance.
    single {
        MapOverlayViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    // The map itself: style, layers, charger and discount-region sources, route paths, default centre
    factory { DiscountRegionFlows(get(), get(), get()) }
    // The map's view model is a single with fifteen arguments, so every map screen that resolves
    // it gets this same instance and its state.
    single {
        charging.locations.list.MapViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
}
