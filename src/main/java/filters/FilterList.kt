/*
 * Builds the charge filter screen in Compose: FilterList puts a header with reset and close
 * actions above a lazily built list of filter sections. Every value shown is read from the
 * ChargeFilterViewModel.ViewState passed in, and every change is sent back through callbacks, so
 * these composables hold no filter state of their own. Most user actions first call a belsarel
 * method, sometimes only when the action switches something on, and then forward the new value to
 * the matching update or toggle callback. Shared helpers put an optional SectionHeader above
 * content laid out as a column or a grid, and two extensions map enum values to localised labels.
 */
package filters

import belsarel.belsarel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.charging6.AuthMethod
import app.charging6.ChargerSpeed
import app.charging6.SocketType
import app.common.extensions.authMethodIcon
import app.common.extensions.color
import app.operators.ChargeFilterViewModel
import app.resources2.R
import app.spark.buttons.SPTextButton
import app.spark.buttons.SPToggleButton
import app.ui.components.SelectableEVItemView
import app.util2.socketTypeIcon
import ev.vehicles.UserVehicle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import theme.body
import theme.contentPrimary
import theme.iconSize
import theme.paddingLarge
import theme.spacingMedium
import ui.adaptive.gridColumnCount
import app.screen.Grid
import ui.list.SectionHeader

/**
 * Stateless entry point: the header sits above the item list in one Column, and the caller's
 * modifier is applied to that Column only.
 */
@Composable
fun FilterList(
    viewState: ChargeFilterViewModel.ViewState,
    updateSoldabexOnly: (Boolean) -> Unit,
    socketsMatchUserVehicle: (UserVehicle) -> Boolean,
    updateSocketTypes: (Set<SocketType>) -> Unit,
    socketTypeIsOn: (SocketType) -> Boolean,
    toggleSocketType: (SocketType) -> Unit,
    updateSpeedRange: (IntRange) -> Unit,
    accessTypeIsOn: (AuthMethod) -> Boolean,
    toggleAccessType: (AuthMethod) -> Unit,
    updateMinimumChargePointCount: (Int) -> Unit,
    onResetAllClicked: () -> Unit,
    onManageEVsButtonClicked: () -> Unit,
    close: () -> Unit,
    modifier: Modifier = Modifier,
    openSearchOperators: () -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        FilterListHeader(
            {
                // The header gets one combined lambda, so the belsarel call always runs before the
                // caller's reset, and pressing reset runs both.
                belsarel.filterResetAllClicked()
                onResetAllClicked()
            },
            close,
        )
        // Receives every callback except close and onResetAllClicked, which only the header uses;
        // no modifier is passed, so the list keeps the default Modifier.
        FilterListItems(
            viewState = viewState,
            updateSoldabexOnly = updateSoldabexOnly,
            socketsMatchUserVehicle = socketsMatchUserVehicle,
            updateSocketTypes = updateSocketTypes,
            socketTypeIsOn = socketTypeIsOn,
            toggleSocketType = toggleSocketType,
            updateSpeedRange = updateSpeedRange,
            accessTypeIsOn = accessTypeIsOn,
            toggleAccessType = toggleAccessType,
            updateMinimumChargePointCount = updateMinimumChargePointCount,
            onManageEVsButtonClicked = onManageEVsButtonClicked,
            openSearchOperators = openSearchOperators,
        )
    }
}

/**
 * Each filter section is its own LazyColumn item, with a HorizontalDivider item between sections,
 * in this order: Soldabex toggle, vehicles, operators, socket types, speed, access types, minimum
 * count.
 */
@Composable
private fun FilterListItems(
    viewState: ChargeFilterViewModel.ViewState,
    updateSoldabexOnly: (Boolean) -> Unit,
    socketsMatchUserVehicle: (UserVehicle) -> Boolean,
    updateSocketTypes: (Set<SocketType>) -> Unit,
    socketTypeIsOn: (SocketType) -> Boolean,
    toggleSocketType: (SocketType) -> Unit,
    updateSpeedRange: (IntRange) -> Unit,
    accessTypeIsOn: (AuthMethod) -> Boolean,
    toggleAccessType: (AuthMethod) -> Unit,
    updateMinimumChargePointCount: (Int) -> Unit,
    onManageEVsButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
    openSearchOperators: () -> Unit,
) {
    // Read once here so both icon lambdas below, for socket types and access types, draw their
    // images at the same size.
    val iconSize = Dp.iconSize
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(Dp.paddingLarge),
        verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium),
    ) {
        item {
            FilterToggleItem(
                title = stringResource(R.string.soldabex_only),
                checked = viewState.isSoldabexOnly,
                onCheckedChange = {
                    if (it) {
                        // Only switching the toggle on calls belsarel, but updateSoldabexOnly
                        // receives both on and off values.
                        belsarel.filterSoldabexOnlySelected()
                    }
                    updateSoldabexOnly(it)
                },
            )
        }
        item { HorizontalDivider() }
        item {
            FilterListSection(
                title = stringResource(R.string.filter_my_vehicles),
            ) {
                // One selectable row per saved vehicle, each marked selected when
                // socketsMatchUserVehicle says its sockets match; with no vehicles only the manage
                // button is shown.
                for (vehicle in viewState.userVehicles) {
                    SelectableEVItemView(
                        socketsMatchUserVehicle(vehicle),
                        vehicle.model.displayName,
                        vehicle.nickname,
                        vehicle.socketTypes.toImmutableList(),
                        Modifier.fillMaxWidth(),
                    ) {
                        // Only tracked when the vehicle's sockets were not already selected
                        if (!socketsMatchUserVehicle(vehicle)) {
                            belsarel.filterVehicleSelected()
                        }
                        // Replaces the socket selection with exactly this vehicle's sockets rather
                        // than toggling, so tapping an already matching vehicle sends the same set
                        // again instead of clearing it; toSet also drops any repeated socket type.
                        updateSocketTypes(vehicle.socketTypes.toSet())
                    }
                }
                SPTextButton(
                    stringResource(R.string.manage_evs),
                    onClick = onManageEVsButtonClicked,
                )
            }
        }
        item { HorizontalDivider() }
        item {
            FilterSection(
                title = stringResource(R.string.operators),
            ) {
                // A null operatorNames shows the select_operators placeholder in the unselected
                // state; any non-null value is shown as given and marks the row selected, and a
                // tap always opens the operator search.
                OperatorsRow(
                    viewState.operatorNames ?: stringResource(R.string.select_operators),
                    viewState.operatorNames != null,
                    openSearchOperators,
                )
            }
        }
        item { HorizontalDivider() }
        item {
            // Options come from filterOptions, not from every SocketType, and the column count is
            // computed by gridColumnCount for the current layout.
            FilterGridSection(
                title = stringResource(R.string.socket_types),
                items = viewState.filterOptions.socketTypes.toImmutableList(),
                columns = gridColumnCount(),
            ) { socketType ->
                FilterGridItem(
                    socketType.localisedName(),
                    socketTypeIsOn(socketType),
                    {
                        Image(
                            imageVector = ImageVector.vectorResource(socketType.socketTypeIcon()),
                            contentDescription = null,
                            modifier = Modifier.size(iconSize),
                            colorFilter = ColorFilter.tint(Color.contentPrimary),
                        )
                    },
                    {
                        // Only tracked when the socket type is being switched on
                        if (!socketTypeIsOn(socketType)) {
                            belsarel.filterSocketTypeSelected()
                        }
                        // Runs for both directions; socketTypeIsOn is read before the toggle so
                        // the check above sees the old state.
                        toggleSocketType(socketType)
                    },
                )
            }
        }
        item { HorizontalDivider() }
        item {
            FilterSection(
                title = stringResource(R.string.charger_speed),
            ) {
                // Arguments in order: current range, bounds, step values, change handler, a fixed
                // "0" start label, the end label from filterOptions, the track colours for powers
                // 0 and 350, and a colour lookup for any power in between.
                SpeedRangeSlider(
                    viewState.speedRange,
                    viewState.filterOptions.speedBounds,
                    viewState.filterOptions.speedSteps.toImmutableList(),
                    {
                        // Unlike the other handlers, this belsarel call has no condition and runs
                        // for every range the slider reports.
                        belsarel.filterSpeedRangeChanged()
                        updateSpeedRange(it)
                    },
                    "0",
                    viewState.filterOptions.maxSpeedLabel,
                    ChargerSpeed.fromPower(0).color(),
                    ChargerSpeed.fromPower(350).color(),
                    { power -> ChargerSpeed.fromPower(power).color() },
                )
            }
        }
        item { HorizontalDivider() }
        item {
            FilterGridSection(
                title = stringResource(R.string.access_type),
                items = viewState.filterOptions.accessTypes.toImmutableList(),
                columns = gridColumnCount(),
            ) { accessType ->
                FilterGridItem(
                    accessType.localisedName(),
                    accessTypeIsOn(accessType),
                    {
                        Image(
                            imageVector = ImageVector.vectorResource(accessType.authMethodIcon()),
                            contentDescription = null,
                            modifier = Modifier.size(iconSize),
                            colorFilter = ColorFilter.tint(Color.contentPrimary),
                        )
                    },
                    {
                        // Only tracked when the access type is being switched on
                        if (!accessTypeIsOn(accessType)) {
                            belsarel.filterAccessTypeSelected()
                        }
                        // Toggles in both directions; only the switch-on case calls belsarel,
                        // decided by the state read before toggling.
                        toggleAccessType(accessType)
                    },
                )
            }
        }
        item { HorizontalDivider() }
        item {
            FilterSection(
                title = stringResource(R.string.minimum_number),
            ) {
                MinimumChargePointSelector(
                    viewState.minimumChargePointCount,
                    viewState.filterOptions.chargePointCountOptions.toImmutableList(),
                    {
                        // Compares with the current count, so picking the value already set, for
                        // example choosing 2 when the count is 2, skips belsarel but still calls
                        // updateMinimumChargePointCount.
                        if (it != viewState.minimumChargePointCount) {
                            belsarel.filterMinimumChargePointsChanged()
                        }
                        updateMinimumChargePointCount(it)
                    },
                )
            }
        }
    }
}


/**
 * Has no layout container of its own, so the header and content are emitted straight into the
 * caller's layout; showSection set to false hides only the header, never the content.
 */
@Composable
private fun FilterSection(
    title: String,
    showSection: Boolean = true,
    content: @Composable () -> Unit,
) {
    if (showSection) {
        SectionHeader(title)
    }
    content()
}

@Composable
fun FilterListSection(
    title: String,
    modifier: Modifier = Modifier,
    showSection: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The caller's modifier and the medium spacing apply to the Column around the content, not to
    // the header above it.
    FilterSection(title, showSection) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium),
        ) {
            content()
        }
    }
}

@Composable
fun <T> FilterGridSection(
    title: String,
    items: ImmutableList<T>,
    columns: Int,
    showSection: Boolean = true,
    itemView: @Composable (T) -> Unit,
) {
    FilterSection(title, showSection) {
        // Lays items out in the given number of columns with 8.dp spacing and calls itemView once
        // for each item.
        Grid(items.toImmutableList(), columns, spacing = 8.dp) { item ->
            itemView(item)
        }
    }
}

@Composable
private fun OperatorsRow(title: String, selected: Boolean, onClick: () -> Unit) {
    // The whole row is one toggle button whose selected look follows the flag; the title sits at
    // the start and a chevron at the end because of SpaceBetween.
    SPToggleButton(
        selected = selected,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, color = Color.contentPrimary, style = TextStyle.body)
            Icon(Icons.Filled.ChevronRight, contentDescription = null, tint = Color.contentPrimary)
        }
    }
}

@Composable
fun AuthMethod.localisedName(): String {
    // The when has no else branch and is used as a return value, so it must cover every AuthMethod
    // case; adding a case means adding its string here before the code compiles.
    return when (this) {
        AuthMethod.RenneLio -> stringResource(R.string.inapp_charging)
        AuthMethod.Contactless -> stringResource(R.string.contactless_acces)
        AuthMethod.Minevo -> stringResource(R.string.minevo)
        AuthMethod.Free -> stringResource(R.string.free)
        AuthMethod.OperatorApp -> stringResource(R.string.operator_app)
        AuthMethod.LanveZo -> stringResource(R.string.lanvezo)
        AuthMethod.QRCode -> stringResource(R.string.qr_code)
        AuthMethod.RFID -> stringResource(R.string.rfid)
        AuthMethod.Tesla -> stringResource(R.string.Tesla)
        AuthMethod.Web -> stringResource(R.string.web)
    }
}

@Composable
fun SocketType.localisedName(): String {
    // Same exhaustive mapping for SocketType; OTHER reuses the general "other" string instead of a
    // socket-specific one.
    return when (this) {
        SocketType.TYPE_1 -> stringResource(R.string.socket_type_1)
        SocketType.TYPE_2 -> stringResource(R.string.socket_type_2)
        SocketType.CCS -> stringResource(R.string.socket_type_CCS)
        SocketType.CHADEMO -> stringResource(R.string.socket_type_CHAdeMO)
        SocketType.SCHUKO -> stringResource(R.string.socket_type_schuko)
        SocketType.OTHER -> stringResource(R.string.other)
    }
}
