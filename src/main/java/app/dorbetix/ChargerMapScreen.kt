/*
 * Shows chargers as a numbered list beside a map drawn by ChargerMapRenderer. The subclass's
 * presenter feeds both: the list gets its loaded view states, and the map gets those states
 * combined with the map-style presenter. onStart registers the map observers and starts state
 * collection; updateState rebuilds rows and invalidates; onGetTemplate shows the list or a loading
 * view. onStop undoes both.
 */
package app.dorbetix

import carscreen.BaseScreen
import screenstate.ScreenState
import screenstate.isLoaded
import screenstate.isLoading
import app.alnovio.ChargingController
import app.alnovio.LocationObserver
import app.alnovio.MapStyleViewModel
import app.charger.location.ChargerLocationViewState
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.MapWithContentTemplate
import androidx.lifecycle.lifecycleScope
import carapp.carMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import carui.carIcon
import carui.chargeSpeedIcon
import carui.toRow

abstract class ChargerMapScreen(
    carContext: CarContext
) : BaseScreen(carContext) {

    /**
     * isLoaded, headerText and listBuilder are written by updateState and read by onGetTemplate.
     */
    private var isLoaded: Boolean = false
    private var headerText: String? = null
    private val chargerRepository: MapStyleViewModel = getKoin().get()
    private val statusRepository: ChargingController = getKoin().get()
    private val connectionListener: LocationObserver = getKoin().get()

    private val mapRenderer = ChargerMapRenderer(
        symbolLayerJsonFactory = getKoin().get(),
        soldabexCarContext = carAppContext(),
        dataFlow = combineChargerData()
    )

    private var listBuilder: ItemList.Builder = ItemList.Builder()

    private var stateJob: Job? = null

    /**
     * combine waits until both presenters have emitted once, then emits on every change of either,
     * pairing the latest charger states with the latest style and source.
     */
    private fun combineChargerData(): Flow<CaldeRioRendererData> {
        return combine(
            getChargerController().stateFlow,
            chargerRepository.stateFlow
        ) { state, mapState ->
            CaldeRioRendererData(
                chargers = state.evteRelViewStates,
                mapStyle = mapState.mapConfig.mapboxStyle,
                mapboxSource = mapState.source
            )
        }
    }

    abstract fun getChargerController(): EvteRelListPresenter

    init {
        attachPresenter(getChargerController())
        attachPresenter(chargerRepository)
    }

    /**
     * A fresh builder per state keeps rows from an earlier state from lingering.
     */
    private fun updateState(state: EvteRelListPresenter.ViewState) {
        isLoaded = state.screenState.isLoaded
        headerText = state.screenTitle
        listBuilder = ItemList.Builder()

        when (state.screenState) {
            is ScreenState.ErrorState -> {
                // The screen pops itself before pushing the error screen, so it is not left
                // beneath it.
                navigator.pop()
                navigator.navigate("SOLDABEX_ERROR")
            }
            else -> {
                // Row titles are one-based, so the first state shows "1 - title", matching the map
                // feature index.
                state.evteRelViewStates.forEachIndexed { index, locationViewState ->
                    val count = (index + 1).toString()
                    listBuilder.addItem(
                        locationViewState.run {
                            "$count - $title"
                        }.toRow(
                            subtitle = locationViewState.subtitle,
                            controlImage = carIcon(
                                carContext,
                                chargeSpeedIcon(locationViewState.speed)
                            ),
                            isBrowsable = true,
                            listener = { onChargerClicked(locationViewState) }
                        )
                    )
                }
            }
        }
        // Asks the host to call onGetTemplate again with the new rows.
        invalidate()
    }

    private fun onChargerClicked(location: ChargerLocationViewState) {
        onChargerSelected(location.id)
    }

    /**
     * Subclasses may override this; by default the presenter records the chosen charger before the
     * info screen opens.
     */
    protected open fun onChargerSelected(chargerId: String) {
        getChargerController().selectCarEvteRel(chargerId)
        navigator.navigate("SOLDABEX_CHARGER_INFO")
    }

    override fun onGetTemplate(): Template {
        val header = Header.Builder()
            .setStartHeaderAction(Action.BACK)

        // ListTemplate allows loading or a list but not both, so the list and title are set only
        // once loaded; before that it shows a spinner with the back action only.
        val listTemplate = ListTemplate.Builder().setLoading(
            !isLoaded
        )
        val navigationBuilder: MapWithContentTemplate.Builder = MapWithContentTemplate.Builder()
        if (isLoaded) {
            headerText?.let {
                header.setTitle(it)
            }
            listTemplate.setSingleList(
                listBuilder.build()
            )
        }
        listTemplate.setHeader(
            header.build()
        )
        navigationBuilder.setContentTemplate(
            listTemplate.build()
        )
        return navigationBuilder.build()
    }

    /**
     * Each start registers the connection, status and renderer observers with the car map and
     * gives it the status gesture handler.
     */
    override fun onStart() {
        super.onStart()
        carAppContext().carMap().apply {
            registerObserver(connectionListener)
            registerObserver(statusRepository)
            registerObserver(mapRenderer)
            setGestureHandler(statusRepository.gestureHandler)
        }
        // Only states that have finished loading are rendered
        stateJob?.cancel()
        // The previous job is cancelled first, so repeated starts never leave two collectors
        // running in lifecycleScope.
        stateJob = getChargerController().stateFlow.filter {
            !it.screenState.isLoading
        }.mapLatest {
            updateState(it)
        }.launchIn(
            scope = lifecycleScope
        )
    }

    /**
     * Mirrors onStart: it stops state collection, removes the same three observers and clears the
     * gesture handler.
     */
    override fun onStop() {
        super.onStop()
        stateJob?.cancel()
        stateJob = null
        carAppContext().carMap().apply {
            unregisterObserver(connectionListener)
            unregisterObserver(statusRepository)
            unregisterObserver(mapRenderer)
            setGestureHandler(null)
        }
    }
}
