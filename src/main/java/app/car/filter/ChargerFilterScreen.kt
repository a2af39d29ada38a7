/*
 * Shows one filter page for a map charger search in a car list template, and what it shows depends
 * on which menu option the presenter reports as selected. onStart collects finished presenter
 * states. updateFromState turns each one into a header and rows through one of four set*Items
 * builders, then calls invalidate so the host calls onGetTemplate to render them. Each row's
 * toggle goes through an on*Toggled handler that logs an analytics event when the item is selected
 * and then forwards the change to the presenter, which emits a new state that rebuilds the rows.
 * Stopping the screen clears the selected option and finishes it.
 */
package app.car.filter

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import icons.Icons
import screens.BaseScreen
import screenstate.LoadingChecker
import screenstate.ScreenState
import menu.MenuOptionId
import app.resources2.ResourceIds
import app.util2.ConnectorTypeUtils
import utils.isAutomotive
import ampli.MapFiltersChargePointSpeedsSelected
import ampli.MapFiltersSoldabexOnlySelected
import ampli.MapFiltersMinimumChargingPointsSelected
import ampli.MapFiltersSocketTypeSelected
import analytics.ampli
import rows.ActionBuilder
import rows.ChargeSpeedIcons
import app.car.itemlist.show
import app.charging6.ChargerSpeed
import chargers.SocketType

class ChargerFilterScreen(carContext: CarContext) : BaseScreen(carContext) {
    /**
     * The presenter comes from the screen's scope and is registered in init; every label lookup
     * and filter change goes through it.
     */
    private val viewModel = scope.get<BrilaVelPresenter>()
    /**
     * Starts true so the first template shows a loading spinner until a finished state arrives.
     */
    private var loading = true
    /**
     * Header and rows are always replaced together by a set*Items call and read only by
     * onGetTemplate; header stays null until an option has been shown.
     */
    private var header: String? = null
    private var items: List<Row> = emptyList()

    init {
        addPresenter(viewModel)
    }

    /**
     * Receives only finished states. An error state replaces any shown messages with the error
     * message and leaves the previous header and rows in place. Otherwise the selected option
     * picks the builder; for example, SPEEDS builds one row per ChargerSpeed entry.
     */
    private fun updateFromState(state: BrilaVelPresenter.ViewState) {
        loading = LoadingChecker.isLoading(state.screenState)
        if (state.screenState is ScreenState.ErrorState) {
            messages.clear()
            messages.show("SOLDABEX_ERROR")
        } else {
            when (state.selectedOption) {
                MenuOptionId.SOLDABEX_ONLY -> setSwitchItems(
                    title = carContext.getString(ResourceIds.soldabexOnlyTitle),
                    checked = state.soldabexOnly,
                ) { viewModel.setSoldabexOnly(it) }
                MenuOptionId.SOCKETS -> setSocketItems(
                    title = carContext.getString(ResourceIds.socketsTitle),
                    values = state.availableStates.socketTypes,
                    label = ::socketLabel,
                    isChecked = { state.socketTypes.contains(it) },
                    onToggled = ::selectSocket,
                )
                MenuOptionId.SPEEDS -> setSpeedItems(
                    title = carContext.getString(ResourceIds.speedsTitle),
                    values = ChargerSpeed.entries,
                    isChecked = { state.speedCategories.contains(it) },
                    label = ::speedLabel,
                    subtitle = ::blankLabel,
                    onToggled = ::selectSpeed,
                )
                MenuOptionId.MINIMUM_CHARGE_POINT_COUNT -> setIntegerItems(
                    title = carContext.getString(ResourceIds.minimumChargePointsTitle),
                    values = state.availableStates.chargePointCounts,
                    isChecked = { state.minimumChargePointCount == it },
                    onToggled = viewModel::setMinimumChargePointCount,
                )
                // With no option selected, the previous header and rows are kept as they are.
                null -> Unit
            }
        }
        // Runs on every path, so the template is refreshed after an error too.
        invalidate()
    }

    /**
     * Builds a single row whose toggle reflects the current soldabexOnly flag; the title is used
     * for both the header and the row.
     */
    private fun setSwitchItems(
        title: String,
        checked: Boolean,
        onToggled: (Boolean) -> Unit,
    ) {
        header = title
        items = listOf(
            ActionBuilder.row(
                title = title,
                icon = ActionBuilder.carIcon(carContext, Icons.soldabexOnly),
                checkState = ActionBuilder.toggle(checked) {
                    onSwitchToggled(onToggled, checked, it)
                },
            ),
        )
    }

    private fun onSwitchToggled(
        onToggled: (Boolean) -> Unit,
        wasChecked: Boolean,
        nowChecked: Boolean,
    ) {
        // Analytics fires only when the switch is turned on; turning it off records nothing.
        if (nowChecked) {
            ampli.mapFiltersSoldabexOnlySelected(
                platform = if (carContext.isAutomotive) {
                    MapFiltersSoldabexOnlySelected.Platform.AAOS
                } else {
                    MapFiltersSoldabexOnlySelected.Platform.ANDROID_AUTO
                },
            )
        }
        // Sends the inverse of the value captured when the row was built, not the toggle's
        // reported value: if the row was built with checked false, the presenter receives true.
        onToggled(!wasChecked)
    }

    /**
     * Builds one row per available count, labelled with the number. A row is checked when it
     * equals the current minimum, so at most one row appears checked.
     */
    private fun setIntegerItems(
        title: String,
        values: List<Int>,
        isChecked: (Int) -> Boolean,
        onToggled: (Int) -> Unit,
    ) {
        header = title
        items = values.map { value ->
            ActionBuilder.row(
                title = value.toString(),
                imageType = 4,
                checkState = ActionBuilder.toggle(isChecked(value)) {
                    onIntegerToggled(onToggled, value, it)
                },
            )
        }
    }

    private fun onIntegerToggled(
        onToggled: (Int) -> Unit,
        value: Int,
        checked: Boolean,
    ) {
        if (checked) {
            ampli.mapFiltersMinimumChargingPointsSelected(
                platform = if (carContext.isAutomotive) {
                    MapFiltersMinimumChargingPointsSelected.Platform.AAOS
                } else {
                    MapFiltersMinimumChargingPointsSelected.Platform.ANDROID_AUTO
                },
            )
        }
        // Forwards the tapped count whether the row was checked or unchecked.
        onToggled(value)
    }

    /**
     * Builds one row per socket type the presenter reports as available, each with a connector
     * icon and a label from the presenter.
     */
    private fun setSocketItems(
        title: String,
        values: List<SocketType>,
        label: (SocketType) -> String,
        isChecked: (SocketType) -> Boolean,
        onToggled: (SocketType) -> Unit,
    ) {
        header = title
        items = values.map { type ->
            ActionBuilder.row(
                title = label(type),
                icon = ActionBuilder.carIcon(carContext, ConnectorTypeUtils.toIconRes(type)),
                imageType = 4,
                checkState = ActionBuilder.toggle(isChecked(type)) {
                    onSocketToggled(onToggled, type, it)
                },
            )
        }
    }

    private fun onSocketToggled(
        onToggled: (SocketType) -> Unit,
        type: SocketType,
        checked: Boolean,
    ) {
        if (checked) {
            ampli.mapFiltersSocketTypeSelected(
                platform = if (carContext.isAutomotive) {
                    MapFiltersSocketTypeSelected.Platform.AAOS
                } else {
                    MapFiltersSocketTypeSelected.Platform.ANDROID_AUTO
                },
            )
        }
        // Forwards the type in both directions; the presenter's toggleChargerType works out the
        // new selection.
        onToggled(type)
    }

    /**
     * Receives every ChargerSpeed entry rather than an available subset; each row gets a speed
     * icon and a subtitle from the given function.
     */
    private fun setSpeedItems(
        title: String,
        values: List<ChargerSpeed>,
        isChecked: (ChargerSpeed) -> Boolean,
        label: (ChargerSpeed) -> String,
        subtitle: (ChargerSpeed) -> String,
        onToggled: (ChargerSpeed) -> Unit,
    ) {
        header = title
        items = values.map { speed ->
            ActionBuilder.row(
                title = label(speed),
                secondaryText = subtitle(speed),
                icon = ActionBuilder.carIcon(carContext, ChargeSpeedIcons.iconRes(speed)),
                imageType = 2,
                checkState = ActionBuilder.toggle(isChecked(speed)) {
                    onSpeedToggled(onToggled, speed, it)
                },
            )
        }
    }

    private fun onSpeedToggled(
        onToggled: (ChargerSpeed) -> Unit,
        speed: ChargerSpeed,
        checked: Boolean,
    ) {
        // As in the other handlers, an event is logged only on selection.
        if (checked) {
            ampli.mapFiltersChargePointSpeedsSelected(
                platform = if (carContext.isAutomotive) {
                    MapFiltersChargePointSpeedsSelected.Platform.AAOS
                } else {
                    MapFiltersChargePointSpeedsSelected.Platform.ANDROID_AUTO
                },
            )
        }
        onToggled(speed)
    }

    private fun socketLabel(socketType: SocketType): String =
        viewModel.getChargerTypeLabel(socketType)

    private fun selectSocket(socketType: SocketType) {
        viewModel.toggleChargerType(socketType)
    }

    private fun speedLabel(speed: ChargerSpeed): String = viewModel.getSpeedCategoryLabel(speed)

    /**
     * Gives every speed row the same blank subtitle.
     */
    private fun blankLabel(speed: ChargerSpeed): String = ""

    private fun selectSpeed(speed: ChargerSpeed) {
        viewModel.toggleSpeedCategory(speed)
    }

    /**
     * While loading, the template carries only the back action and the loading flag; the title and
     * list are added once loading ends.
     */
    override fun onGetTemplate(): Template {
        val headerBuilder = Header.Builder().setStartHeaderAction(Action.BACK)
        val listBuilder = ListTemplate.Builder().setLoading(loading)
        if (!loading) {
            // A null header leaves the header without a title.
            header?.let(headerBuilder::setTitle)
            // A finished template needs a list, so one is attached even with no rows.
            listBuilder.setSingleList(ActionBuilder.itemList(items))
        }
        return listBuilder.setHeader(headerBuilder.build()).build()
    }

    override fun onStop() {
        super.onStop()
        // Clears the presenter's selected option and then finishes, so leaving the screen removes
        // it from the stack instead of keeping it to resume.
        viewModel.clearSelectedOption()
        finish()
    }

    override fun onStart() {
        super.onStart()
        // Only states that LoadingChecker reports as finished reach updateFromState; the
        // collection is launched in screenScope on each start.
        viewModel.state()
            .filter { LoadingChecker.isFinished(it.screenState) }
            .onEach { updateFromState(it) }
            .launchIn(screenScope)
    }
}
