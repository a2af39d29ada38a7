/*
 * Lists charge point connectors on a car screen and starts a charging flow when one is tapped.
 * onScreenCreated collects the view model's view states in the screen scope and sends each one to
 * updateState. updateState stores the loading flag, the title and the built rows, or leaves the
 * screen on an error state. It then calls invalidate, so onGetTemplate rebuilds the list template
 * from those three fields. A tapped row waits on the view model before opening the in-app session.
 */
package car.chargers

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import car.screen.BaseScreen
import car.ui.createIcon
import car.ui.createRow
import chargepoints.ChargePointContent
import screenstate.ScreenState
import common.state.isLoading
import connectors.connectorIcon
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChargingSessionScreen(carContext: CarContext) : BaseScreen(carContext) {

    /**
     * Resolved through Koin with no qualifier or parameters, so the screen uses whatever binding
     * the container holds for this type.
     */
    private val viewModel: ChargePointListViewModel = getKoin().get(ChargePointListViewModel::class, null, null)

    private var loading = true
    private var message: String? = null
    private var rows: List<Row> = emptyList()

    init {
        bindViewModel(viewModel)
    }

    private fun updateState(state: ChargePointListViewModel.ViewState) {
        loading = isLoading(state.screenState)
        message = state.screenTitle

        // On an error state the back stack is cleared before navigating, so back cannot return
        // here. The old rows are kept, and invalidate still runs.
        when (state.screenState) {
            is ScreenState.ErrorState -> {
                navigator().clearBackStack()
                navigator().navigate("SOLDABEX_ERROR")
            }

            else -> rows = buildRows(state)
        }
        invalidate()
    }

    /**
     * Makes one row per connector, so a charge point with three connectors yields three rows, each
     * with the charge point's name as its title. Only ChargePointContent entries count; any other
     * view state is skipped.
     */
    private fun buildRows(
        state: ChargePointListViewModel.ViewState,
    ): List<Row> {
        val list = mutableListOf<Row>()

        state.chargePointViewStates
            .filterIsInstance<ChargePointContent>()
            .forEach { item ->
                item.chargePoint.connectors.forEach { connector ->
                    val icon = connectorIcon(connector.type)

                    val title: String = item.chargePoint.name
                    val text: String = connector.label
                    val rowIcon = createIcon(carContext, icon)
                    val startable: Boolean = true
                    val onClick: () -> Unit = { startCharging(item) }

                    list.add(
                        createRow(
                            title = title,
                            text = text,
                            icon = rowIcon,
                            startable = startable,
                            onClick = onClick,
                        ),
                    )
                }
            }

        // With nothing to show, a single text row keeps the list non-empty and tells the user why.
        if (list.isEmpty()) {
            return listOf(
                createRow(state.emptyListText),
            )
        }
        return list
    }

    /**
     * Navigation happens only if the view model calls back once this charge point id is available.
     */
    private fun startCharging(item: ChargePointContent) {
        viewModel.continueWhenAvailable(item.chargePoint.id) {
            openInAppSession()
        }
    }

    private fun openInAppSession() {
        navigator().navigate("SOLDABEX_IN_APP_CHARGING_SESSION")
    }

    override fun onGetTemplate(): Template {
        val header = Header.Builder()
            .setStartHeaderAction(Action.BACK)

        val listBuilder = ListTemplate.Builder()
            .setLoading(loading)

        // While loading, the template has no title and no list, so the host shows only the loading
        // state under the back action.
        if (!loading) {
            message?.let { header.setTitle(it) }
            val listTemplate = ItemList.Builder()
                .apply { rows.forEach { addItem(it) } }
                .build()
            listBuilder.setSingleList(listTemplate)
        }

        listBuilder.setHeader(header.build())
        val template: Template = listBuilder.build()
        return template
    }

    /**
     * The subscription is tied to the screen scope, so updates stop when that scope ends.
     */
    override fun onScreenCreated() {
        super.onScreenCreated()
        viewModel.viewStates()
            .onEach { updateState(it) }
            .launchIn(screenScope())
    }
}
