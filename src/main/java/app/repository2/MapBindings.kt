package app.repository2

import app.chargers.ChargersViewModel
import app.charging3.MapStyleSelector
import app.charging3.MapStyleSettingStore
import app.data.repo.SettingStore
import app.evterel.ChargerFlagRepository
import app.evterel.repository.EvteRelFilterRepository
import app.juicy.products.FilterSettings
import app.operators.ChargeFilterViewModel
import app.evterel.repository.SyncRepository
import app.juicy.products.ProductRepository
import app.repository.cache.MapStyleIsToggledCache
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
import mapstyle2.InvisibleLayerNames
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The charger map's area: map style picker, map search and the experimental features lab.
 */
val mapBindings = module {

    // Charger layers
    single { ChargersViewModel() }
    single { InvisibleLayerNames(get()) }

    // Charger filters: the stored filters and the quick filters' and filter sheet's view model
    single { FilterSettings(get(), get()) }
    single { EvteRelFilterRepository(get()) }
    factory { ChargeFilterViewModel(get(), get(), get(), get(), get(), get()) }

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

    // Location detail: favourite add and remove
    single { ChargerFlagRepository(get(), get()) }

    // Experimental features
    single { SettingStore(get()) }
    single { MapStyleIsToggledCache() }
    single { DorbeLorInteractor(get(), get(), get()) }
    single { DevelopmentSettingsStore() }
    single { ErrorMessageHelper(get(), get(), get()) }
    single { ErrorViewStateFactory(get(), get()) }
    factory { DorbeLorViewModel2(get(), get(), get(), get(), get(), get(), get()) }
    factory { DorbeLorViewModel(get(), get(), get()) }
}
