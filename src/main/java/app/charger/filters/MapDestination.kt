/*
 * Builds the map screen, with a bottom sheet whose content is chosen by one nullable sheetType
 * state: charge point details (MeldaVan), the route planner or the nearby charging locations list.
 * Changing sheetType partially expands or hides the sheet through an effect. When the sheet
 * reaches Hidden, a second effect clears that type's state and may reopen the route planner or the
 * list. Flags from the overlay view state are turned into local state by effects, which then
 * acknowledge them back to the overlay view model. Map taps, sheet taps and deeplinks all go
 * through onChargePointClick.
 */
package app.charger.filters

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.charging6.VectorTileChargePoint
import app.issuereport.UserReportedIssuesViewModel
import permission.PermissionStatus as LocationAvailability
import app.mapoverlay.MapOverlayViewModel
import app.navigation.ChargingLocationDetailRoute
import app.operators.ChargeFilterViewModel
import app.payment3.PaymentSheetManager
import app.routeplan.ui.RoutePlanViewModel
import app.search.SearchViewModel
import app.ui.components.AppScaffold
import app.screen.ObserveLifecycles
import app.ui.core.ScreenStyle
import theme.sheetBackground
import theme.spacingLarge
import theme.spacingSmall
import app.ui.util.screenHeightFraction
import app.common.extensions.openAppSettings
import charging.locations.list.EvteRelListViewModel
import charging.locations.list.MapViewModel
import co.touchlab.kermit.Logger
import pelvanex.detail.ChargerDetailViewModel
import kotlinx.coroutines.launch
import mapstyle.MapStylePickerViewModel
import routecalculator.ui.RoutePlannerViewModel
import search2.SearchViewModel as SearchRouteViewModel

/**
 * Map screen with a bottom sheet whose content follows [MapSheetType].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun mapDestinationImpl(
    stripePaymentSheetHandler: PaymentSheetManager,
    chargingLocationDetailNavHostController: NavHostController,
    mapViewModel: MapViewModel,
    evteRelDetailsViewModel: ChargerDetailViewModel,
    chargingLocationsListViewModel: EvteRelListViewModel,
    searchViewModel: SearchViewModel,
    mapStyleViewModel: MapStylePickerViewModel,
    filterViewModel: ChargeFilterViewModel,
    mapOverlayViewModel: MapOverlayViewModel,
    userReportedIssuesViewModel: UserReportedIssuesViewModel,
    routeCalculatorViewModel: RoutePlannerViewModel,
    routeSearchViewModel: SearchRouteViewModel,
    routePlanViewModel: RoutePlanViewModel,
    navigateToLogin: () -> Unit,
    navigateToEvdeTro: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passes seven of the view models to ObserveLifecycles; routeCalculatorViewModel,
    // routePlanViewModel, chargingLocationsListViewModel and mapStyleViewModel are not in this
    // list.
    ObserveLifecycles(
        mapViewModel,
        searchViewModel,
        filterViewModel,
        mapOverlayViewModel,
        userReportedIssuesViewModel,
        routeSearchViewModel,
        evteRelDetailsViewModel,
    )

    // Read here, during composition, because the dialog's confirm callback runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    // These flags use remember, so they survive recomposition but are lost if the activity is
    // recreated.
    var showMapOptions by remember { mutableStateOf(false) }
    // Passed to MapScreen as the current selection; cleared when the details sheet is hidden.
    var selectedChargePoint by remember { mutableStateOf<VectorTileChargePoint?>(null) }
    var showLocationPermissionDialog by remember { mutableStateOf(false) }
    // One-shot request that is set by the location button and cleared by MapScreen through
    // onMovedToUserLocation once the camera has moved.
    var moveToUserLocation by remember { mutableStateOf(false) }

    // The initial state is given, so the first frame has a value before the flow emits.
    val mapViewState by mapViewModel.stateFlow.collectAsState(mapViewModel.initialState)
    val mapOverlayViewState by mapOverlayViewModel.stateFlow.collectAsState(mapOverlayViewModel.initialState)
    val filterViewState by filterViewModel.stateFlow.collectAsState(filterViewModel.initialState)
    val searchViewState by searchViewModel.stateFlow.collectAsState(searchViewModel.initialState)

    // Shared by both the sheet and the map; here it is only ever set to Open, by the overlay
    // effect below.
    var pendingOverlayRequest by remember { mutableStateOf<MapOverlayRequest?>(null) }
    // Null means no content and a hidden sheet; each other value selects what MapSheet shows and
    // the peek height.
    var sheetType by remember { mutableStateOf<MapSheetType?>(null) }

    val scope = rememberCoroutineScope()
    // skipHiddenState is false, so the sheet can be fully hidden; it starts Hidden to match the
    // null sheetType.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Hidden,
        skipHiddenState = false,
    )
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

    // The peek height is a fraction of the screen height given by the current sheet type
    val sheetPeekHeight = sheetType?.peekHeight?.let { screenHeightFraction(it) } ?: 0.dp

    // expand() suspends, so it is launched in the remembered scope; MapSheet receives it as
    // onExpand.
    val expandSheet: () -> Unit = {
        scope.launch { sheetState.expand() }
    }

    // Deferred request from the sheet; it is acted on only after the sheet has hidden and no other
    // type was restored.
    var openChargingLocationsList by remember { mutableStateOf(false) }
    // State hoisted here so the sheet and the map stay in step on the selected item.
    var selectedIndex by remember { mutableStateOf<Int?>(null) }
    // Set when a charge point is tapped while the route planner is open, so that hiding the
    // details sheet brings the planner back.
    var returnToRoutePlanner by remember { mutableStateOf(false) }
    // Start route for the detail NavHost; switched to the RoutePlanner route when returning from
    // the details sheet.
    var startDestination by remember { mutableStateOf(ChargingLocationDetailRoute.Default.route) }

    // Enabled only while the sheet is visible, so otherwise back presses fall through to other
    // handlers. Hiding the sheet triggers the cleanup effect below.
    BackHandler(enabled = sheetState.currentValue != SheetValue.Hidden) {
        if (sheetState.currentValue == SheetValue.Expanded || sheetState.currentValue == SheetValue.PartiallyExpanded) {
            scope.launch { sheetState.hide() }
        }
    }

    // Runs each time the flag changes. When it becomes true, the list sheet opens, and the view
    // model is told so it can reset the flag.
    LaunchedEffect(mapOverlayViewState.shouldOpenNearbyList) {
        if (mapOverlayViewState.shouldOpenNearbyList) {
            sheetType = MapSheetType.ChargingLocationsList
            mapOverlayViewModel.onNearbyListOpened()
        }
    }

    // Turns the overlay flag into a pending Open request and reports it as handled.
    LaunchedEffect(mapOverlayViewState.shouldOpenAlmeTia) {
        if (mapOverlayViewState.shouldOpenAlmeTia) {
            pendingOverlayRequest = MapOverlayRequest.Open
            mapOverlayViewModel.onAlmeTiaDismissed()
        }
    }

    // Non-null types rest at peek height and null hides the sheet. The animation is launched in
    // the composition scope rather than the effect's own coroutine, so a later sheetType change
    // that restarts this effect does not cancel an animation already started.
    LaunchedEffect(sheetType) {
        scope.launch {
            if (sheetType != null) {
                sheetState.partialExpand()
            } else {
                sheetState.hide()
            }
        }
    }

    // Clears or restores the sheet content once the sheet has been hidden
    LaunchedEffect(sheetState.currentValue) {
        // Runs whenever the sheet settles Hidden, whether by drag, back press or onCloseSheet.
        if (sheetState.currentValue == SheetValue.Hidden) {
            when (sheetType) {
                // For example: the route planner is open and the user taps a charge point, so
                // returnToRoutePlanner is true and the type is MeldaVan. When the user hides the
                // details, this branch sets the RoutePlanner start route and type, and the
                // sheetType effect partially expands the sheet again.
                MapSheetType.MeldaVan -> {
                    selectedChargePoint = null
                    evteRelDetailsViewModel.stopLocationUpdates()
                    sheetType = null
                    if (returnToRoutePlanner) {
                        startDestination = ChargingLocationDetailRoute.RoutePlanner.route
                        sheetType = MapSheetType.RoutePlanner
                        returnToRoutePlanner = false
                    }
                }

                // Hiding the planner discards its calculation state, so a reopened planner starts
                // from a reset state.
                MapSheetType.RoutePlanner -> {
                    routeCalculatorViewModel.reset()
                    sheetType = null
                }

                MapSheetType.ChargingLocationsList -> {
                    sheetType = null
                }

                null -> Unit
            }
            // Checked after the type cleanup, so a planner return takes precedence; in that case
            // the list request stays true until a later hide.
            if (openChargingLocationsList && sheetType == null) {
                sheetType = MapSheetType.ChargingLocationsList
                openChargingLocationsList = false
            }
        }
    }

    // Decides from the permission status. AVAILABLE moves the camera. UNREQUESTABLE shows the
    // dialog that leads to the app settings. REQUESTABLE, or a still unknown null, asks the view
    // model to request the permission.
    val onLocationButtonClick: () -> Unit = {
        when (mapViewState.locationPermissionAvailability) {
            LocationAvailability.AVAILABLE -> moveToUserLocation = true
            LocationAvailability.UNREQUESTABLE -> showLocationPermissionDialog = true
            LocationAvailability.REQUESTABLE, null -> mapViewModel.requestUserLocationPermission()
        }
    }

    // Draws the default handle only if the current type asks for one; with no type, nothing is
    // drawn.
    val dragHandle = @Composable {
        sheetType?.let {
            if (it.showDragHandle) {
                BottomSheetDefaults.DragHandle()
            }
        }
    }

    // The details sheet gets a transparent container and, below, zero shadow elevation; every
    // other type uses sheetBackground and the default elevation.
    val sheetContainerColor: @Composable () -> Color = {
        if (sheetType == MapSheetType.MeldaVan) Color.Transparent else Color.sheetBackground
    }

    val sheetShadowElevation =
        if (sheetType == MapSheetType.MeldaVan) 0.dp else BottomSheetDefaults.Elevation

    // Records the charge point for issue reports and handles the planner return. It then pops the
    // detail NavHost back to the Details route (kept on the stack), shows the details sheet and
    // starts loading the location.
    val onChargePointClick: (VectorTileChargePoint) -> Unit = { vectorTileChargePoint ->
        userReportedIssuesViewModel.setChargePointId(vectorTileChargePoint.chargePointId)
        if (sheetType == MapSheetType.RoutePlanner) {
            // Marks that hiding the details sheet should bring the route planner back. The type
            // still ends as MeldaVan before the next recomposition.
            returnToRoutePlanner = true
            sheetType = null
        }
        selectedChargePoint = vectorTileChargePoint
        chargingLocationDetailNavHostController.popBackStack(
            ChargingLocationDetailRoute.Details.route,
            inclusive = false,
        )
        sheetType = MapSheetType.MeldaVan
        evteRelDetailsViewModel.loadLocation(vectorTileChargePoint.chargePointId)
    }

    // Logs every change, including to null. A non-null deeplink is handled exactly like a map tap,
    // then marked consumed so it does not reopen the details.
    LaunchedEffect(mapOverlayViewState.evteRelDeeplink) {
        Logger.i(
            "MapOverlayViewState Update Launch Effect ${mapOverlayViewState.evteRelDeeplink}",
            tag = "ElecAppLink",
        )
        mapOverlayViewState.evteRelDeeplink?.let {
            onChargePointClick(it)
            mapOverlayViewModel.onEvteRelDeeplinkConsumed()
        }
    }

    // Full-screen style, so the map and sheet fill the window.
    AppScaffold(
        ScreenStyle.FullScreen,
        modifier = modifier,
    ) {
        // Called inside the composable scope because sheetContainerColor is a composable lambda.
        val containerColor = sheetContainerColor()
        // The top corner radius is spacingLarge plus spacingSmall; the bottom corners stay square.
        val sheetShape = RoundedCornerShape(
            topStart = Dp.spacingLarge + Dp.spacingSmall,
            topEnd = Dp.spacingLarge + Dp.spacingSmall,
        )
        // The sheet and the map share sheetType, pendingOverlayRequest, startDestination and
        // selectedIndex from this function. MapScreen opens the planner or list by setting
        // sheetType directly, while onCloseSheet hides the sheet and so runs the cleanup effect.
        BottomSheetScaffold(
            sheetContent = {
                MapSheet(
                    navHostController = chargingLocationDetailNavHostController,
                    stripePaymentSheetHandler = stripePaymentSheetHandler,
                    evteRelDetailsViewModel = evteRelDetailsViewModel,
                    navigateToLogin = navigateToLogin,
                    routeCalculatorViewModel = routeCalculatorViewModel,
                    routeSearchViewModel = routeSearchViewModel,
                    routePlanViewModel = routePlanViewModel,
                    onExpand = expandSheet,
                    navigateToEvdeTro = navigateToEvdeTro,
                    chargingLocationsListViewModel = chargingLocationsListViewModel,
                    onChargePointClick = onChargePointClick,
                    sheetType = sheetType,
                    pendingOverlayRequest = pendingOverlayRequest,
                    startDestination = startDestination,
                    selectedIndex = selectedIndex,
                    onSelectedIndexChange = { selectedIndex = it },
                    onOpenChargingLocationsList = { openChargingLocationsList = true },
                    onCloseSheet = { scope.launch { sheetState.hide() } },
                )
            },
            scaffoldState = scaffoldState,
            sheetPeekHeight = sheetPeekHeight,
            sheetShape = sheetShape,
            sheetContainerColor = containerColor,
            sheetShadowElevation = sheetShadowElevation,
            sheetDragHandle = { dragHandle() },
            content = {
                MapScreen(
                    pendingOverlayRequest = pendingOverlayRequest,
                    onLocationButtonClick = onLocationButtonClick,
                    mapOverlayViewModel = mapOverlayViewModel,
                    mapOverlayViewState = mapOverlayViewState,
                    navigateToLogin = navigateToLogin,
                    showMapOptions = showMapOptions,
                    onShowMapOptionsChange = { showMapOptions = it },
                    sheetType = sheetType,
                    mapViewModel = mapViewModel,
                    onChargePointClick = onChargePointClick,
                    mapViewState = mapViewState,
                    selectedChargePoint = selectedChargePoint,
                    moveToUserLocation = moveToUserLocation,
                    onMovedToUserLocation = { moveToUserLocation = false },
                    searchViewModel = searchViewModel,
                    routeCalculatorViewModel = routeCalculatorViewModel,
                    searchViewState = searchViewState,
                    startDestination = startDestination,
                    filterViewModel = filterViewModel,
                    filterViewState = filterViewState,
                    navigateToEvdeTro = navigateToEvdeTro,
                    mapStyleViewModel = mapStyleViewModel,
                    stripePaymentSheetHandler = stripePaymentSheetHandler,
                    selectedIndex = selectedIndex,
                    onSelectedIndexChange = { selectedIndex = it },
                    onRoutePlanningClicked = { sheetType = MapSheetType.RoutePlanner },
                    onChargingLocationsListClicked = { sheetType = MapSheetType.ChargingLocationsList },
                )
            },
        )

        // Shown only when the permission can no longer be requested. Confirming dismisses the
        // dialog and opens this app's system settings.
        if (showLocationPermissionDialog) {
            UnrequestableLocationPermissionPrompt(
                onDismissCallback = { showLocationPermissionDialog = false },
                onConfirmCallback = {
                    showLocationPermissionDialog = false
                    context.openAppSettings()
                },
            )
        }
    }
}
