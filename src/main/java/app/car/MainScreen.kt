/*
 * Shows a car-screen list describing one charging location, with header actions to favourite it
 * and to navigate there. onStart collects the view model's state flow, and each emission goes
 * through applyState. applyState writes the loading flag, error message, waypoint, rows and
 * actions into fields, then calls invalidate. onGetTemplate only reads those fields, so the
 * template always reflects the last state applied. The navigate action uses the waypoint from the
 * latest state; when there is none, showMessage replaces the rows with the stored error text.
 */
package app.car

import belsarel.ChargingLocationDirectionsRequested
import belsarel.ChargingLocationFavourited
import belsarel.belsarelClient
import android.content.Intent
import android.net.Uri
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import app.car.LocationDetailsViewModel.ViewState
import app.resources2.Drawables
import app.strings.TranslationKey
import app.util2.isAutomotive
import base.BaseScreen
import carui.createAction
import carui.createRow
import carui.createTintedRoundIcon
import icons.Icons
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import localization.stringResourceOf
import navigation.LatLng
import screenstate.ScreenState
import screenstate.isLoading
import app.resources2.StringResources

class MainScreen(
    carContext: CarContext,
) : BaseScreen(carContext) {

    /**
     * Both dependencies are resolved from Koin when the screen is constructed.
     */
    private val locationDetailsViewModel: LocationDetailsViewModel =
        getKoin().get(LocationDetailsViewModel::class, null, null)
    private val stringResources: StringResources =
        getKoin().get(StringResources::class, null, null)

    /**
     * Starts true so the first template shows a spinner until a non-loading state has been
     * applied.
     */
    private var loading = true
    private var rows: List<Row> = emptyList()
    /**
     * Cleared and refilled by rebuildActions; onGetTemplate adds each entry as an end header
     * action.
     */
    private val actions = mutableListOf<Action>()
    private var navigationWaypoint: LatLng? = null
    private var errorMessage: String? = null
    private var stateJob: Job? = null

    init {
        bindViewModel(locationDetailsViewModel)
    }

    override fun onGetTemplate(): Template {
        // Back is always the start action; the list and the end actions are added only when not
        // loading.
        val header = Header.Builder().setStartHeaderAction(Action.BACK)

        val listTemplate = ListTemplate.Builder()
            .setLoading(loading)
        if (!loading) {
            val ui = ItemList.Builder()
            rows.forEach { ui.addItem(it) }
            listTemplate.setSingleList(ui.build())
            actions.forEach {
                header.addEndHeaderAction(it)
            }
        }
        listTemplate.setHeader(header.build())

        return listTemplate.build()
    }

    override fun onStart() {
        super.onStart()

        // Cancelling any earlier collection before relaunching keeps a single collector across
        // repeated starts, so each emission is applied once.
        stateJob?.cancel()
        stateJob = locationDetailsViewModel.state
            .onEach {
                applyState(it)
            }
            .launchIn(lifecycleScope)
    }

    private fun applyState(state: ViewState) {
        loading = state.screenState.isLoading()
        errorMessage = state.routePreviewErrorMessage
        navigationWaypoint = state.selectedChargePointLatLng

        // On an error state, rows and actions are left as they were, so the previously built
        // content stays on screen.
        if (state.screenState is ScreenState.ErrorState) {
            analytics.reset()
            analytics.sendEvent("SOLDABEX_ERROR")
        } else if (!loading) {
            rows = buildRows(state)
            rebuildActions(state)
        } else {
            rows = emptyList()
        }
        // Makes the host call onGetTemplate again, which reads the fields just set.
        invalidate()
    }


    private fun buildRows(state: ViewState): List<Row> {
        // filterNotNull drops entries the state lacks; the ones kept appear last, in the order
        // network, speed, socket, access.
        val compatibilityRows = listOf(
            state.networkCompatibility,
            state.speed,
            state.socket,
            state.access,
        ).filterNotNull()

        val rows = buildList {
            // The title row is always first; its description is the availability title and value
            // joined by a colon, or absent when availability is null.
            add(
                createRow(
                    title = state.title,
                    description = state.availability?.let { "${it.title}: ${it.valueText}" },
                ),
            )
            state.address?.let {
                add(
                    createRow(
                        title = it.title,
                        description = it.valueText,
                    ),
                )
            }
            state.distance?.let {
                add(
                    createRow(
                        title = it.title,
                        description = it.valueText,
                    ),
                )
            }
            // Example: prices titled "AC" and "DC" with values "0.40" and "0.55" give one row
            // titled "AC - DC" and described "0.40 - 0.55", so titles and values line up by
            // position.
            if (state.prices.isNotEmpty()) {
                add(
                    createRow(
                        title = state.prices.joinToString(" - ") { it.title },
                        description = state.prices.joinToString(" - ") { it.valueText },
                    ),
                )
            }

            addAll(
                compatibilityRows.map {
                    createRow(
                        title = it.title,
                        description = it.valueText,
                    )
                },
            )
        }

        if (rows.isEmpty()) {
            val nonFoundChargersText = carContext.applicationContext.getString(
                stringResourceOf(TranslationKey.CarChargerInfoNotFound),
            )
            return listOf(
                createRow(
                    title = nonFoundChargersText,
                ),
            )
        }
        return rows
    }

    /**
     * Clearing first leaves exactly two actions, with the favourite action before the navigate
     * action.
     */
    private fun rebuildActions(state: ViewState) {
        actions.clear()
        actions += createAuthAction(
            isFavourite = state.isFavourite,
            isUserAuthed = state.isUserAuthed,
        )
        actions += customAction()
    }

    private fun iconFor(isFavourite: Boolean): CarIcon = if (isFavourite) {
        createTintedRoundIcon(
            carContext = carContext,
            resId = Icons.favouriteSelected,
        )
    } else {
        createTintedRoundIcon(
            carContext = carContext,
            resId = Drawables.favouriteUnselected,
        )
    }

    private fun customAction() = createAction(
        title = stringResources.getString(TranslationKey.CarChargerInfoNavigateButtonTitle),
        navigate = ::requestDirections,
    )

    /**
     * The lambda captures the flags from the state used to build it, so a tap acts on the values
     * from the last rebuild.
     */
    private fun createAuthAction(
        isFavourite: Boolean,
        isUserAuthed: Boolean,
    ) = createAction(
        icon = iconFor(isFavourite),
        navigate = {
            onLoginClicked(isFavourite, isUserAuthed)
        },
    )

    private fun onLoginClicked(
        isFavourite: Boolean,
        isUserAuthed: Boolean,
    ) {
        // The favourited event is sent only when the location is not yet a favourite, tagged AAOS
        // on automotive builds and ANDROID_AUTO otherwise.
        if (!isFavourite) {
            belsarelClient.chargingLocationFavourited(
                if (carContext.isAutomotive) {
                    ChargingLocationFavourited.Platform.AAOS
                } else {
                    ChargingLocationFavourited.Platform.ANDROID_AUTO
                },
            )
        }
        // Unauthenticated taps only record a login analytics event; the favourite is toggled
        // through the view model only for authenticated users.
        if (!isUserAuthed) {
            if (carContext.isAutomotive) {
                analytics.sendEvent("SOLDABEX_LOG_IN_QR_EMBEDDED")
            } else {
                analytics.sendEvent("SOLDABEX_LOG_IN_PROJECTED")
            }
        } else {
            refreshAccount()
        }
    }

    private fun requestDirections() {
        belsarelClient.chargingLocationDirectionsRequested(
            if (carContext.isAutomotive) {
                ChargingLocationDirectionsRequested.Platform.AAOS
            } else {
                ChargingLocationDirectionsRequested.Platform.ANDROID_AUTO
            },
        )
        openNavigation()
    }

    /**
     * With no stored error message the current rows stay, but loading is still cleared and the
     * template redrawn.
     */
    private fun showMessage() {
        errorMessage?.let { message ->
            rows = listOf(
                createRow(
                    title = message,
                ),
            )
        }
        loading = false
        invalidate()
    }

    private fun refreshAccount() {
        locationDetailsViewModel.toggleFavourite()
    }

    private fun openNavigation() {
        if (navigationWaypoint != null) {
            // navigationWaypoint is a mutable property and cannot be smart-cast, so the elvis
            // gives a non-null local.
            val latLng = navigationWaypoint ?: return
            // Example: latitude 51.5 and longitude -0.12 give "geo:51.5,-0.12", which is sent with
            // ACTION_NAVIGATE to start the car's navigation app.
            val uri = Uri.parse("geo:${latLng.latitude},${latLng.longitude}")
            analytics.trackScreen("SOLDABEX_MENU")
            carContext.startCarApp(
                Intent(CarContext.ACTION_NAVIGATE, uri),
            )
        } else {
            showMessage()
        }
    }
}
