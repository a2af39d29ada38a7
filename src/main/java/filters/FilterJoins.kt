/*
 * Renames the filter sheet's calls onto the charge-filter and operator-filter view models, their
 * view states, the filter limits, the user's vehicle and the Belsarel tracker. Each helper
 * forwards to one member with its arguments unchanged. A few composable wrappers rename parameters
 * for the sheet's toggles, grid items, slider and operators page; only MinimumChargePointSelector
 * and the scaffold wrapper build anything themselves. Nothing here keeps state, so any required
 * order of calls is that of the view model being reached.
 */
package filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.charging6.AuthMethod
import app.charging6.ChargerSpeed
import app.charging6.EvteRelFilterLimits
import app.charging6.OperatorSummary
import app.charging6.SocketType
import app.models.CommonToolbarViewState
import app.models.CommonViewState
import app.operators.ChargeFilterViewModel
import app.operators.OperatorFilterViewModel
import app.screen.JuicyScreenScaffold
import app.spark.buttons.SPToggleButton
import belsarel.Belsarel
import belsarel.MapFiltersAccessTypeSelected
import com.alratec.electricjuice.zenvazo.ui.models.ScaffoldType
import ev.vehicles.UserVehicle
import ev.vehicles.VehicleType
import kotlinx.collections.immutable.ImmutableList
import theme.spacingSmall

// The filter sheet's calls under the names the charge filters' view model, its state and the
// analytics plan give them.

fun ChargeFilterViewModel.resetAll() = resetFilters()

fun ChargeFilterViewModel.updateSoldabexOnly(value: Boolean) = setSoldabexOnly(value)

fun ChargeFilterViewModel.socketsMatchUserVehicle(vehicle: UserVehicle) = matchesVehicle(vehicle)

fun ChargeFilterViewModel.socketTypeIsOn(type: SocketType) = hasSocketType(type)

fun ChargeFilterViewModel.accessTypeIsOn(type: AuthMethod) = hasAccessType(type)

/**
 * No clamping happens here: the range reaches setSpeedRange exactly as the caller gives it.
 */
fun ChargeFilterViewModel.updateSpeedRange(range: IntRange) = setSpeedRange(range)

fun ChargeFilterViewModel.updateMinimumChargePointCount(count: Int) = setMinimumChargePointCount(count)

val ChargeFilterViewModel.ViewState.isSoldabexOnly: Boolean get() = soldabexOnly

/**
 * The state's operator text is passed on as it is, null included, so callers must handle null.
 */
val ChargeFilterViewModel.ViewState.operatorNames: String? get() = selectedOperatorsList

/** The choices the sheet offers: the limits the view state holds. */
val ChargeFilterViewModel.ViewState.filterOptions: EvteRelFilterLimits get() = availableStates

/**
 * These rename the limits' fields to the names under which the slider and the minimum-count row
 * take them.
 */
val EvteRelFilterLimits.speedBounds: IntRange get() = fullSpeedRange

val EvteRelFilterLimits.speedSteps: List<Int> get() = speedRangeSteps

val EvteRelFilterLimits.maxSpeedLabel: String get() = speedRangeMaxLabel

val EvteRelFilterLimits.chargePointCountOptions: List<Int> get() = minimumChargePointCounts

val UserVehicle.model: VehicleType get() = vehicleType

val UserVehicle.nickname: String get() = name

val VehicleType.displayName: String get() = fullVehicleModel

/**
 * The power value goes to fromKwh unchanged; the mapping from values to speeds lives there.
 */
fun ChargerSpeed.Companion.fromPower(power: Int) = fromKwh(power)

/**
 * Each filter action maps to one Belsarel event method. Only the access-type one below builds its
 * event object and passes it to track.
 */
fun Belsarel.filterResetAllClicked() = mapFiltersReset()

fun Belsarel.filterSoldabexOnlySelected() = mapFiltersSoldabexOnlySelected()

fun Belsarel.filterVehicleSelected() = mapFiltersEvSelected()

fun Belsarel.filterSocketTypeSelected() = mapFiltersSocketTypeSelected()

fun Belsarel.filterSpeedRangeChanged() = mapFiltersChargePointSpeedsSelected()

fun Belsarel.filterAccessTypeSelected() = track(MapFiltersAccessTypeSelected())

fun Belsarel.filterMinimumChargePointsChanged() = mapFiltersMinimumChargingPointsSelected()

@Composable
fun FilterListHeader(onResetAllClicked: () -> Unit, close: () -> Unit) = FilterHeaderItem(onResetAllClicked, close)

@Composable
fun FilterToggleItem(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    FilterToggleItem(title = title, checked = checked, onToggled = onCheckedChange)

@Composable
fun FilterGridItem(label: String, selected: Boolean, icon: @Composable () -> Unit, onClick: () -> Unit) =
    filterItem(label, selected, icon, onClick)

/**
 * Every argument is passed on by position, so this list must keep the same order as
 * SteppedRangeFilterSlider's parameters. The grid item and operators page wrappers rely on
 * position in the same way.
 */
@Composable
fun SpeedRangeSlider(
    selection: IntRange,
    bounds: IntRange,
    steps: ImmutableList<Int>,
    onChanged: (IntRange) -> Unit,
    startLabel: String,
    endLabel: String,
    startLabelColor: Color,
    endLabelColor: Color,
    colorForValue: @Composable (Int) -> Color?,
) = SteppedRangeFilterSlider(selection, bounds, steps, onChanged, startLabel, endLabel, startLabelColor, endLabelColor, colorForValue)

/** One toggle per offered minimum; the one equal to [selected] shows as on. */
@Composable
fun MinimumChargePointSelector(selected: Int, options: ImmutableList<Int>, onSelected: (Int) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(Dp.spacingSmall)) {
        for (count in options) {
            // An option shows as on only when it equals selected. A value not among the options
            // leaves every toggle off, and a repeated value turns each copy on. Tapping a toggle
            // that is already on reports the same count again.
            SPToggleButton(checked = count == selected, onClick = { onSelected(count) }) { Text(count.toString()) }
        }
    }
}

@Composable
fun FilterOperatorScreen(onBackPressed: () -> Unit, soldabexOnly: Boolean, toggleSoldabexOnly: () -> Unit) =
    FilterOperatorDestination(onBackPressed, soldabexOnly, toggleSoldabexOnly)

// The operators page's calls under the names the operator filter's view model gives them.

internal fun OperatorFilterViewModel.searchOperators(text: String) = setSearchText(text)

internal fun OperatorFilterViewModel.clearOperatorsSearch() = resetSearch()

internal fun OperatorFilterViewModel.resetOperators() = clearSelections()

/**
 * canSelectMore() is a function on the state, so this property calls it afresh on every read.
 */
internal val OperatorFilterViewModel.ViewState.canSelectMore: Boolean get() = canSelectMore()

fun OperatorSummary.isSoldabex() = soldabex

/**
 * Only the title and the leading icon are set here; any other toolbar fields take their defaults.
 */
fun CommonToolbarViewState(title: String, showNavigationIcon: Boolean) =
    CommonToolbarViewState(title = title, showLeadingIcon = showNavigationIcon)

@Composable
fun JuicyScreenScaffold(
    type: ScaffoldType,
    modifier: Modifier,
    toolbar: CommonToolbarViewState,
    onBackPressed: () -> Unit,
    content: @Composable () -> Unit,
) = JuicyScreenScaffold(
    screenState = CommonViewState.Loading,
    modifier = modifier,
    toolbarState = toolbar,
    onToolbarLeadingClick = onBackPressed,
    content = content,
)

/**
 * This reaches the same target as FilterToggleItem above, so a labelled switch and a filter toggle
 * render the same way.
 */
@Composable
fun LabelledSwitch(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    FilterToggleItem(title = text, checked = checked, onToggled = onCheckedChange)
