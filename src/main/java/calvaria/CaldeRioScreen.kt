/*
 * Builds a car-app home screen: a map template whose content is a grid of charger-list entries,
 * with action strips for account, search, menu and map controls. Charging state from the injected
 * ChargingScreen flows through applyState, which caches login status, rebuilds the grid and
 * invalidates so the host calls onGetTemplate again. onCreate starts that collection and the
 * offline-toast watcher. onStart checks privacy consent and location permission, then registers
 * observers and a gesture handler with the host dispatcher, and onStop undoes that registration.
 * Most clicks navigate by screen key; login-gated entries go to a login screen chosen by whether
 * the car is automotive or projected.
 */
package calvaria

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.OnClickListener
import androidx.car.app.model.ParkedOnlyOnClickListener
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.MapController
import androidx.car.app.navigation.model.MapWithContentTemplate
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.lifecycleScope
import app.alnovio.ChargingController
import app.alnovio.LocationObserver
import app.carui.ActionBuilder
import app.common.extensions.sampleLatest
import app.soldabex.consent.AnalyticsConsentRepository
import app.soldabex.consent.NetworkStatusSource
import app.identity.PermissionType
import navigation.InternetState
import app.privacy.PrivacyState
import app.resources.Icons
import app.resources2.Drawables
import app.resources2.ResourceIds
import carscreen.BaseScreen
import app.util2.isAutomotive
import car.menu.CarMenuOption
import calvaria.ChargingScreen.ViewState
import telsazo.TelsaZoRequester
import co.touchlab.kermit.Logger
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CaldeRioScreen(carContext: CarContext) : BaseScreen(carContext) {

    /**
     * Dependencies are resolved from Koin once, when the screen is constructed.
     */
    private val chargingSource: ChargingScreen = getKoin().get()
    private val permissionChecker: TelsaZoRequester = getKoin().get()
    private val chargingController: ChargingController = getKoin().get()
    private val locationObserver: LocationObserver = getKoin().get()
    private val analyticsConsentRepository: AnalyticsConsentRepository = getKoin().get()
    private val connectivityFlow: NetworkStatusSource = getKoin().get()

    /**
     * Starts true so the first template shows a loading grid until the first state arrives.
     */
    private var loading: Boolean = true
    /**
     * Cached from the last applied state; until one arrives it stays false, so account and
     * saved-routes clicks open the login prompt.
     */
    private var loggedIn: Boolean = false
    /**
     * Mirrors isAlreadyCharging and is used only as the highlight flag on the account icon.
     */
    private var showLocation: Boolean = true
    private var chargerItems: ItemList.Builder = ItemList.Builder()
    private var useTintedIcon = false

    /**
     * Grid entries in display order; handleListClick gates the two marked needsAuthentication
     * (recently used and favourites) behind login.
     */
    private val chargerSources: List<CarMenuOption> = listOf(
        CarMenuOption(
            title = carContext.getString(ResourceIds.nearby_chargers),
            icon = Drawables.ic_nearby,
            needsAuthentication = false,
            screenKey = "SOLDABEX_NEARBY_CHARGER_LIST"
        ),
        CarMenuOption(
            title = carContext.getString(ResourceIds.recently_used_chargers),
            icon = Drawables.ic_recently_used,
            needsAuthentication = true,
            screenKey = "SOLDABEX_RECENTLY_USED_CHARGER_LIST"
        ),
        CarMenuOption(
            title = carContext.getString(ResourceIds.recently_viewed_chargers),
            icon = Drawables.ic_recently_viewed,
            needsAuthentication = false,
            screenKey = "SOLDABEX_RECENTLY_VIEWED_CHARGER_LIST"
        ),
        CarMenuOption(
            title = carContext.getString(ResourceIds.favourite_chargers),
            icon = Drawables.ic_favourite,
            needsAuthentication = true,
            screenKey = "SOLDABEX_FAVOURITE_CHARGER_LIST"
        )
    )

    private fun applyState(state: ViewState) {
        Logger.d { "StackSize: ${screenManager.stackSize}" }
        // Opens charger info only while this screen is alone on the stack, so a selected charger
        // id does not push another screen over one already open above it.
        if (state.selectedChargerId != null && screenManager.stackSize == 1) {
            navigator.navigate("SOLDABEX_CHARGER_INFO")
        }
        loggedIn = state.isUserAuthed
        showLocation = state.isAlreadyCharging
        // A fresh builder per state; each click lambda captures this state's isUserAuthed, so
        // gating follows the state the grid was built from.
        chargerItems =
            ItemList
                .Builder()
                .apply {
                    chargerSources.forEach {
                        addItem(
                            ActionBuilder.gridItem(
                                icon = ActionBuilder.icon(
                                    key = it.icon,
                                    context = carContext
                                ),
                                title = it.title,
                                onClick = {
                                    handleListClick(it, state.isUserAuthed)
                                }
                            )
                        )
                    }
                }
        // Cleared before invalidate so the rebuilt template includes the list instead of the
        // loading indicator.
        loading = false

        invalidate()
    }

    // While the location permission is missing, the search action only leads to the permission screen.
    private val searchClickListener
        get() = if (hasPermission()) {
            ParkedOnlyOnClickListener.create(::onPermissionClick)
        } else {
            OnClickListener(::onSearchClick)
        }

    init {
        bindViewModel(chargingSource)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the privacy or permission screen checks again.
        checkPrivacy()
        val dispatcher = hostServices().dispatcher()
        dispatcher.registerObserver(locationObserver)
        dispatcher.registerObserver(chargingController)
        // Gesture handling goes to the charging controller while started; onStop clears it with
        // null.
        dispatcher.setGestureHandler(chargingController.carConnectionCallback())
    }

    private fun refreshCharging() {
        chargingController.refresh()
    }

    private fun navigateToSession() {
        navigator.navigate("SOLDABEX_IN_APP_CHARGING_SESSION")
    }

    private fun navigateToCaldeRio() {
        navigator.navigate("SOLDABEX_IN_APP_CHARGING_CHARGER_LIST")
    }

    private fun checkPrivacy() {
        // Only the first matching branch runs: unknown consent wins, permission is checked only
        // once consent is known, and with both settled the screen stays put.
        when {
            analyticsConsentRepository.getConsent() == PrivacyState.UNKNOWN -> {
                navigator.navigate("SOLDABEX_PRIVACY")
            }

            permissionChecker.checkPermission(PermissionType.LOCATION).isNotGranted -> {
                navigator.navigate("SOLDABEX_NEEDS_PERMISSION")
            }
        }
    }

    private fun showLoginPrompt() {
        if (carContext.isAutomotive()) {
            navigator.navigate("SOLDABEX_LOG_IN_QR_EMBEDDED")
        } else {
            navigator.navigate("SOLDABEX_LOG_IN_PROJECTED")
        }
    }

    private fun handleListClick(
        it: CarMenuOption,
        isUserAuthed: Boolean
    ) {
        // A login-gated entry with no authenticated user opens the login screen for the car type;
        // all other entries open their screenKey.
        if (it.needsAuthentication && !isUserAuthed) {
            if (carContext.isAutomotive()) {
                navigator.navigate("SOLDABEX_LOG_IN_QR_EMBEDDED")
            } else {
                navigator.navigate("SOLDABEX_LOG_IN_PROJECTED")
            }
        } else {
            navigator.navigate(it.screenKey)
        }
    }

    private fun onPermissionClick() {
        navigator.navigate("SOLDABEX_NEEDS_PERMISSION")
    }

    private fun onSearchClick() {
        navigator.navigate("SOLDABEX_SEARCH")
    }

    private fun hasPermission(): Boolean =
        permissionChecker.checkPermission(PermissionType.LOCATION).isNotGranted

    /**
     * Called by the host after each invalidate; every action and listener is rebuilt from current
     * field values.
     */
    override fun onGetTemplate(): Template {
        val header =
            Header
                .Builder()
                .setTitle(carContext.getString(ResourceIds.home_title))

        val mapBuilder =
            MapWithContentTemplate.Builder().apply {
                setActionStrip(buildMapStrip())
                setMapController(
                    MapController
                        .Builder()
                        .apply {
                            setMapActionStrip(buildNavigateAction())
                        }.build()
                )
            }

        val gridBuilder =
            GridTemplate
                .Builder()
                .apply {
                    // The library's GridTemplate needs either loading set or a list, not both, so
                    // the list is attached only when not loading.
                    setLoading(loading)
                    if (!loading) {
                        setSingleList(chargerItems.build())
                    }
                }

        gridBuilder.setHeader(header.build())
        mapBuilder.setContentTemplate(gridBuilder.build())
        return mapBuilder.build()
    }

    override fun onCreate() {
        super.onCreate()
        // Collected in lifecycleScope, so states keep applying until the screen is destroyed, even
        // while stopped.
        chargingSource
            .stateFlow
            .onEach(::applyState)
            .launchIn(lifecycleScope)
        observeConnectivity()
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart so observers are not left registered after the screen stops.
        val dispatcher = hostServices().dispatcher()
        dispatcher.unregisterObserver(locationObserver)
        dispatcher.unregisterObserver(chargingController)
        dispatcher.setGestureHandler(null)
    }

    private fun buildMapStrip(): ActionStrip =
        ActionStrip
            .Builder()
            .apply {
                // Saved routes appear only on automotive hosts; addAction order is the display
                // order on the strip.
                if (carContext.isAutomotive()) {
                    addAction(buildSavedRoutesAction())
                }

                addAction(buildAccountAction())
                addAction(buildCaldeRioAction())
                addAction(buildNavigateActionItem())
            }.build()

    /**
     * The map controller strip holds pan, stop, more and refresh, in that order.
     */
    private fun buildNavigateAction(): ActionStrip =
        ActionStrip
            .Builder()
            .apply {
                addAction(buildPlanAction())
                addAction(buildStopAction())
                addAction(buildMoreAction())
                addAction(buildRefreshAction())
            }.build()

    private fun buildNavigateActionItem(): Action =
        ActionBuilder.create(
            icon = ActionBuilder.icon(key = Icons.ic_menu, context = carContext),
            onClick = { navigator.navigate("SOLDABEX_MORE") }
        )

    private fun buildRefreshAction(): Action =
        ActionBuilder.create(
            icon = ActionBuilder.icon(key = Icons.ic_refresh, context = carContext),
            onClick = { refreshCharging() }
        )

    private fun buildAccountAction(): Action =
        ActionBuilder.create(
            icon = ActionBuilder.tinted(key = Drawables.ic_charging, color = CarColor.BLUE, context = carContext, highlight = showLocation),
            onClick = { onAccountClick() }
        )

    private fun onAccountClick() {
        // Uses the last loggedIn value from applyState rather than re-querying. When logged in,
        // the session or charger list is opened through the callback that checkEvteRel
        // chooses.
        if (!loggedIn) {
            showLoginPrompt()
        } else {
            chargingSource.checkEvteRel(::navigateToSession, ::navigateToCaldeRio)
        }
    }

    private fun buildSavedRoutesAction(): Action =
        ActionBuilder.create(
            icon = ActionBuilder.icon(key = Drawables.ic_saved_routes, context = carContext),
            onClick = {
                if (!loggedIn) {
                    showLoginPrompt()
                } else {
                    navigator.navigate("SOLDABEX_SAVED_ROUTES_LIST")
                }
            }
        )

    private fun buildCaldeRioAction(): Action =
        ActionBuilder.create(
            icon = ActionBuilder.icon(key = Drawables.ic_search, context = carContext),
            onClick = searchClickListener
        )

    private fun buildStopAction(): Action =
        ActionBuilder.create(
            icon = ActionBuilder.icon(key = Icons.ic_stop, context = carContext),
            onClick = { chargingController.stop() }
        )

    private fun buildMoreAction(): Action =
        ActionBuilder.create(
            icon = ActionBuilder.icon(key = Icons.ic_more, context = carContext),
            onClick = { chargingController.showMore() }
        )

    /**
     * Action.PAN is the library's pan action type; the host shows it to enter map panning.
     */
    private fun buildPlanAction(): Action =
        Action
            .Builder(Action.PAN)
            .apply {
                setIcon(
                    CarIcon
                        .Builder(
                            IconCompat.createWithResource(
                                carContext,
                                Icons.ic_pan
                            )
                        ).apply {
                            // Tint is applied only when useTintedIcon is set, which starts false.
                            if (useTintedIcon) {
                                setTint(CarColor.BLUE)
                            }
                        }.build()
                )
            }.build()

    // Shows a toast when the connection goes offline, at most once per 15 seconds.
    private fun observeConnectivity() {
        connectivityFlow
            .onlineStatusFlow()
            .filter { it == InternetState.OFFLINE }
            .sampleLatest(15.seconds)
            .onEach {
                CarToast
                    .makeText(
                        carContext,
                        carContext.getString(ResourceIds.offline_message),
                        CarToast.LENGTH_LONG
                    ).show()
            }.launchIn(lifecycleScope)
    }
}
