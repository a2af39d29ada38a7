package app.charger.filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavHostController
import androidx.compose.ui.graphics.Color
import theme.sheetBackground
import almetia.AlmeTiaDestination
import app.calderio.ui.ChargingLocationsListDestination
import filters.FilterViewSheet
import androidx.compose.material3.rememberModalBottomSheetState
import app.ui.util.screenHeightFraction
import androidx.compose.foundation.layout.height
import kotlinx.coroutines.awaitCancellation
import app.charging6.VectorTileChargePoint
import app.charging6.ZoomLevel
import app.map.MapButtonsView
import app.map.RouteLayerController
import app.map.MapStatusBar
import app.zenvazo.mapinfo.MapInfoView
import app.torsavik.ChargingLocationDetailNavigator
import app.charger.detail.ChargingPricingExplainerView
import app.torsavik.MinevoInstructionsView
import app.issuereport.UserReportedIssuesViewModel
import app.mapoverlay.MapOverlayViewModel
import app.model.styleUrl
import app.operators.ChargeFilterViewModel
import app.payment3.PaymentSheetManager
import app.paymentconfig.paymentSheetConfiguration
import app.rennelio.RenneLioControlNavigator
import app.ui.components.ElectroModalBottomSheet
import app.ui.components.ErrorView
import ui.list.SectionHeader
import org.koin.compose.koinInject
import app.routeplan.ui.RoutePlanViewModel
import app.search.SearchViewModel
import app.util.onMainThread
import charger.map.handleMapClick
import charger.map.toPoint
import charging.locations.list.EvteRelListViewModel
import charging.locations.list.MapViewModel
import charging.locations.list.SearchErrorItem
import charging.locations.list.SearchHeaderItem
import charging.locations.list.SearchLocation
import kotlinx.collections.immutable.toImmutableList
import com.mapbox.maps.Style
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.extension.compose.style.MapStyle
import com.mapbox.maps.extension.style.sources.generated.VectorSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions
import map.style.addStyleLayers
import map.style.addVectorSource
import mapstyle.MapStylePickerViewModel
import org.koin.compose.koinInject
import pelvanex.detail.ChargerDetailViewModel
import routecalculator.ui.RoutePlannerViewModel
import routecalculator.RoutePlannerSheet
import theme.screenPadding
import search2.SearchViewModel as SearchRouteViewModel

/**
 * The map tab under the sheet: the map with the chargers of [mapViewState] and over it the first
 * commit's [MapButtonsView]: the search field with its results, the quick filters (whose filters chip
 * opens the filter sheet, [FilterViewSheet]), the route planning, lists, offers, map style, map info
 * and location buttons, and the overlay's status bar. The offers ([AlmeTiaDestination]) open over the
 * map from their button, the status bar or an offers link; map style and map info open in a sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MapScreen(
    pendingOverlayRequest: MapOverlayRequest?,
    onLocationButtonClick: () -> Unit,
    mapOverlayViewModel: MapOverlayViewModel,
    mapOverlayViewState: MapOverlayViewModel.ViewState,
    navigateToLogin: () -> Unit,
    showMapOptions: Boolean,
    onShowMapOptionsChange: (Boolean) -> Unit,
    sheetType: MapSheetType?,
    mapViewModel: MapViewModel,
    onChargePointClick: (VectorTileChargePoint) -> Unit,
    mapViewState: MapViewModel.ViewState,
    selectedChargePoint: VectorTileChargePoint?,
    moveToUserLocation: Boolean,
    onMovedToUserLocation: () -> Unit,
    searchViewModel: SearchViewModel,
    routeCalculatorViewModel: RoutePlannerViewModel,
    searchViewState: SearchViewModel.ViewState,
    startDestination: String,
    filterViewModel: ChargeFilterViewModel,
    filterViewState: ChargeFilterViewModel.ViewState,
    navigateToEvdeTro: () -> Unit,
    mapStyleViewModel: MapStylePickerViewModel,
    stripePaymentSheetHandler: PaymentSheetManager,
    selectedIndex: Int?,
    onSelectedIndexChange: (Int?) -> Unit,
    modifier: Modifier = Modifier,
    onRoutePlanningClicked: () -> Unit = {},
    onChargingLocationsListClicked: () -> Unit = {},
) {
    val viewportState = rememberMapViewportState {
        setCameraOptions {
            center(mapViewState.defaultLocation.toPoint())
            zoom(ZoomLevel.City.value.toDouble())
        }
    }
    val onChargerTapped by rememberUpdatedState(onChargePointClick)
    var searchText by rememberSaveable { mutableStateOf("") }
    // Held as the first commit's map style host takes it (ErrorDismissContent clears it on dismiss).
    val screenStateHolder = remember { mutableStateOf<Any?>(null) }
    var screenState by screenStateHolder
    // The offers open from the status bar and from an offers link (the destination's pending
    // request); closing them, or picking an offer, hides them again.
    LaunchedEffect(pendingOverlayRequest) {
        if (pendingOverlayRequest == MapOverlayRequest.Open) screenState = ScreenState.AlmeTia
    }

    // The planned route on the map: the first commit's route layers, made for the map view, draw the view
    // model's route paths and their chargers; a tapped path becomes the selected one.
    var routeLayers by remember { mutableStateOf<RouteLayerController?>(null) }
    LaunchedEffect(routeLayers, mapViewState.routePlanViewStates) {
        routeLayers?.routes = mapViewState.routePlanViewStates
        routeLayers?.refreshRoutes()
    }

    LaunchedEffect(moveToUserLocation) {
        if (moveToUserLocation) {
            viewportState.transitionToFollowPuckState()
            onMovedToUserLocation()
        }
    }
    LaunchedEffect(mapViewState.searchResult) {
        mapViewState.searchResult?.let {
            viewportState.transitionToOverviewState(
                OverviewViewportStateOptions.Builder().geometry(it.latLng.toPoint()).build(),
            )
        }
    }

    Box(modifier = modifier.fillMaxSize()) {
        MapboxMap(
            modifier = Modifier.fillMaxSize(),
            mapViewportState = viewportState,
            style = { MapStyle(style = mapViewState.mapConfig.mapboxStyle.styleUrl()) },
        ) {
            MapEffect(Unit) { mapView ->
                mapView.gestures.addOnMapClickListener { point ->
                    mapView.mapboxMap.handleMapClick(
                        screenCoordinate = mapView.mapboxMap.pixelForCoordinate(point),
                        onChargerClicked = { onChargerTapped(it) },
                    )
                    false
                }
            }
            MapEffect(Unit) { mapView ->
                routeLayers = RouteLayerController(mapView.mapboxMap, mapView.annotations, mapView.context, mapViewModel::setSelectedRoutePath)
            }
            // The discount regions' source stands in for the chargers' while it is set. The style slot
            // above loads the style; its sources and layers are updated here without loading it again,
            // and again on each style that loads later (a new style starts without them).
            MapEffect(mapViewState.mapConfig, mapViewState.source, mapViewState.discountSource) { mapView ->
                val config = mapViewState.mapConfig
                val update = Style.OnStyleLoaded { style ->
                    (mapViewState.discountSource ?: mapViewState.source)?.let { source ->
                        style.getSourceAs<VectorSource>(source.id)?.tiles(listOf(source.url))
                            ?: style.addVectorSource(source)
                    }
                    style.addStyleLayers(config.visibleStyleLayers)
                    config.hiddenStyleLayerIds.forEach { style.removeStyleLayer(it) }
                }
                mapView.mapboxMap.getStyle(update)
                val styleLoads = mapView.mapboxMap.subscribeStyleLoaded { mapView.mapboxMap.getStyle(update) }
                try {
                    awaitCancellation()
                } finally {
                    styleLoads.cancel()
                }
            }
        }

        // The first commit's map buttons: the search, the quick filters (whose filters chip opens the
        // filter sheet), route planning, the lists, the offers, map style, map info and the location
        // button, and the overlay's status bar. The quick filters and buttons step aside while the
        // filter, map info or map style sheet is open.
        val showMapButtons = screenState != ScreenState.Filters && screenState != ScreenState.MapInfo &&
            screenState != ScreenState.MapStyle
        // While a picked discount event's region shows, the clear-region button replaces all map buttons.
        if (mapOverlayViewState.isDiscountRegionVisible) {
            ClearRegionButton(onClick = mapOverlayViewModel::refreshAlmeTia, modifier = Modifier.align(Alignment.Center))
        } else MapButtonsView(
            almeTiaFabViewState = mapOverlayViewState.almeTiaFabViewState,
            isSearchVisible = true,
            isStatusBarVisible = true,
            isQuickFiltersVisible = showMapButtons,
            statusBarView = {
                MapStatusBar(
                    statusBarViewState = mapOverlayViewState.statusBarViewState,
                    showAlmeTia = { screenState = ScreenState.AlmeTia },
                    showRenneLio = { screenState = ScreenState.RenneLio },
                )
            },
            searchView = {
                Column {
                    TextField(
                        value = searchText,
                        onValueChange = {
                            searchText = it
                            searchViewModel.onSearchTextChanged(it)
                        },
                        placeholder = { Text(searchViewState.searchHint) },
                        singleLine = true,
                        modifier = Modifier
                            .fillMaxWidth()
                            .onFocusChanged { if (it.isFocused) searchViewModel.initialize() },
                    )
                    // The view model's items as the first commit's rows draw them: places, the no-results
                    // (or timeout) error and the recent searches' header with its clear-all action.
                    searchViewState.searchItemViewStates.forEach { item ->
                        when (item) {
                            is SearchLocation -> Text(
                                text = item.name,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        searchText = item.name
                                        searchViewModel.onSearchLocationSelected(item)
                                    }
                                    .padding(Dp.screenPadding),
                            )
                            is SearchErrorItem -> ErrorView(item.errorType, title = item.title, subtitle = item.subtitle, scrollable = false)
                            is SearchHeaderItem -> Row(Modifier.padding(Dp.screenPadding), verticalAlignment = Alignment.CenterVertically) {
                                SectionHeader(item.labelText, Modifier.weight(1f))
                                Text(item.clearHistory, Modifier.clickable { searchViewModel.clearHistory() })
                            }
                        }
                    }
                }
            },
            quickFiltersView = {
                QuickFilters(
                    viewState = filterViewState,
                    updateSoldabexOnly = filterViewModel::setSoldabexOnly,
                    speedCategoryIsOn = filterViewModel::isSpeedCategoryAvailable,
                    toggleSpeedCategory = filterViewModel::setQuickFilter,
                    showFilters = { screenState = ScreenState.Filters },
                )
            },
            recenterUserLocationAndResetZoom = onLocationButtonClick,
            onRoutePlanningClicked = onRoutePlanningClicked,
            onMapInfoClicked = { screenState = ScreenState.MapInfo },
            onMapStyleClicked = { screenState = ScreenState.MapStyle },
            onChargingLocationsListClicked = onChargingLocationsListClicked,
            onAlmeTiaClicked = { screenState = ScreenState.AlmeTia },
        )

        if (screenState == ScreenState.RenneLio) {
            RenneLioSheet(stripePaymentSheetHandler, dismiss = { screenState = null })
        }
        // The filter sheet: its choices go to the charge filters' view model, whose stored filters the
        // map's chargers follow; managing EVs opens the EV screens.
        if (screenState == ScreenState.Filters) {
            OptionSheet(close = { screenState = null }) {
                FilterViewSheet(filterViewModel, onManageEVsClicked = navigateToEvdeTro, close = { screenState = null })
            }
        }
        // Map style: the first commit's map style screen; a picked style is stored, the map follows the
        // store, and the sheet closes.
        if (screenState == ScreenState.MapStyle) {
            OptionSheet(close = { screenState = null }) { ErrorDismissContent(mapStyleViewModel, screenStateHolder).render() }
        }
        // Map info: the charger speeds, the charge point statuses and the map's legend.
        if (screenState == ScreenState.MapInfo) {
            OptionSheet(close = { screenState = null }) { MapInfoView() }
        }
    }
    // The first commit's offers host: closing the offers, or picking one, clears the sheet's state.
    if (screenState == ScreenState.AlmeTia) {
        ModalBottomSheet(onDismissRequest = { screenState = null }) {
            ResetSheetContent(screenStateHolder).render()
        }
    }
}

/**
 * The map's bottom sheet, by [sheetType]: the tapped location's detail nav host
 * (`ChargingLocationDetailNavigator` over the detail view model: the location's detail, a charge
 * point's detail, the quick-charge selection), the location lists (the first commit's
 * `ChargingLocationsListDestination` with its pages, rows and favourite stars), or the route planner's title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MapSheet(
    navHostController: NavHostController,
    stripePaymentSheetHandler: PaymentSheetManager,
    evteRelDetailsViewModel: ChargerDetailViewModel,
    navigateToLogin: () -> Unit,
    routeCalculatorViewModel: RoutePlannerViewModel,
    routeSearchViewModel: SearchRouteViewModel,
    routePlanViewModel: RoutePlanViewModel,
    onExpand: () -> Unit,
    navigateToEvdeTro: () -> Unit,
    chargingLocationsListViewModel: EvteRelListViewModel,
    onChargePointClick: (VectorTileChargePoint) -> Unit,
    sheetType: MapSheetType?,
    pendingOverlayRequest: MapOverlayRequest?,
    startDestination: String,
    selectedIndex: Int?,
    onSelectedIndexChange: (Int?) -> Unit,
    onOpenChargingLocationsList: () -> Unit,
    onCloseSheet: () -> Unit = {},
) {
    // The location detail's nav host scrolls its own screens, so it stands outside the sheet's scrolling column.
    if (sheetType == MapSheetType.MeldaVan) {
        val state by evteRelDetailsViewModel.stateFlow.collectAsState(evteRelDetailsViewModel.initialState)
        // A charge point that takes in-app charging, selected by a signed-in driver, opens the in-app charging flow.
        var showRenneLio by remember { mutableStateOf(false) }
        var showPricingExplainer by remember { mutableStateOf(false) }
        var showMinevoInstructions by remember { mutableStateOf(false) }
        // The report flow tells of the issues already open at the shown location.
        val userReportedIssuesViewModel = koinInject<UserReportedIssuesViewModel>()
        LaunchedEffect(state.locationInfo?.locationId) {
            state.locationInfo?.locationId?.let(userReportedIssuesViewModel::setChargePointId)
        }
        // MainNavigator keeps this nav controller beyond the map's back-stack entry, which a tab switch or a link's
        // return to the map replaces: its nav host keeps the activity's view-model store, as a controller whose graph
        // is set takes no other store.
        CompositionLocalProvider(LocalViewModelStoreOwner provides LocalContext.current as ViewModelStoreOwner) {
            ChargingLocationDetailNavigator(
                navHostController = navHostController,
                viewState = state,
                presentLogin = navigateToLogin,
                // A signed-out driver is asked to log in before the Minevo instructions open.
                presentMinevoInstructions = { if (!state.userIsAuthed) navigateToLogin() else showMinevoInstructions = true },
                presentPricingExplainer = { showPricingExplainer = true },
                startCharge = { pk ->
                    if (!state.userIsAuthed) {
                        navigateToLogin()
                    } else {
                        evteRelDetailsViewModel.onChargePointSelected(pk) { showRenneLio = true }
                    }
                },
                storeFavouriteState = { favourite ->
                    state.locationInfo?.let { evteRelDetailsViewModel.setFavourite(favourite, it.locationId) }
                },
                // The answer is sent on the view model's IO scope: the thanks sheet opens on the main thread.
                verifyIssueReport = { isOpen, report, onSuccess -> evteRelDetailsViewModel.submitReport(isOpen, report, onMainThread(onSuccess)) },
                modifier = Modifier.height(screenHeightFraction(0.9f)),
            )
        }
        if (showRenneLio) RenneLioSheet(stripePaymentSheetHandler, dismiss = { showRenneLio = false })
        if (showMinevoInstructions) {
            ElectroModalBottomSheet(onDismissRequest = { showMinevoInstructions = false }, containerColor = Color.sheetBackground) {
                MinevoInstructionsView()
            }
        }
        // The pricing explainer opens over the detail in its own sheet, with the blog link where the country has one.
        if (showPricingExplainer) {
            ElectroModalBottomSheet(onDismissRequest = { showPricingExplainer = false }, containerColor = Color.sheetBackground) {
                ChargingPricingExplainerView(state.shouldDisplayPricingBlogLink, state.pricingBlogUrl, dismiss = { showPricingExplainer = false })
            }
        }
        return
    }
    Column(modifier = Modifier.fillMaxWidth().padding(Dp.screenPadding).verticalScroll(rememberScrollState())) {
        when (sheetType) {
            MapSheetType.MeldaVan -> Unit

            MapSheetType.ChargingLocationsList -> {
                // The lists' destination, on the map's view model: a row opens the location's detail in
                // this sheet, found by its id among the lists' rows.
                val state by chargingLocationsListViewModel.stateFlow
                    .collectAsState(chargingLocationsListViewModel.initialState)
                ChargingLocationsListDestination(
                    viewModel = chargingLocationsListViewModel,
                    goToLocation = { id, _ -> state.rowWithId(id)?.let(onChargePointClick) },
                    navigateToLogin = navigateToLogin,
                    close = onCloseSheet,
                    modifier = Modifier.height(screenHeightFraction(0.6f)),
                )
            }

            MapSheetType.RoutePlanner -> RoutePlannerSheet(
                navHostController = navHostController,
                viewModel = routeCalculatorViewModel,
                routeSearchViewModel = routeSearchViewModel,
                navigateToEvdeTro = navigateToEvdeTro,
                navigateToRoutePlan = onExpand,
                routePlanViewModel = routePlanViewModel,
                closeRoutePlanner = onCloseSheet,
            )

            null -> Unit
        }
    }
}

/** The row of the lists' location [id], on whichever page it stands. */
private fun EvteRelListViewModel.ViewState.rowWithId(id: String): VectorTileChargePoint? =
    (nearbyLocations + favouriteLocations + recentlyUsedLocations + recentlyViewedLocations).firstOrNull { it.id == id }

/** The in-app charging flow over the map, as an active session's status bar opens it. */
@Composable
private fun RenneLioSheet(paymentSheetManager: PaymentSheetManager, dismiss: () -> Unit) {
    val sheetColors = paymentSheetConfiguration()
    ElectroModalBottomSheet(onDismissRequest = dismiss) {
        RenneLioControlNavigator(
            controlViewModel = koinInject(),
            stripeHandler = { clientKey, _, onResult ->
                paymentSheetManager.presentSetupIntent(clientKey, sheetColors, onResult)
            },
            dismiss = dismiss,
        )
    }
}

/** A sheet of the map's options (filters, map style, map info), fully expanded; [close] hides it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OptionSheet(close: () -> Unit, content: @Composable () -> Unit) {
    ElectroModalBottomSheet(
        onDismissRequest = close,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.sheetBackground,
    ) {
        content()
    }
}
