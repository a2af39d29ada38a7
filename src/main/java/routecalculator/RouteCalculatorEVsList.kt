/*
 * Renders the vehicle part of the route calculator: the user's vehicles as selectable rows, a
 * button for managing them, and two sliders for start and end charge. Data flows down from
 * RoutePlannerViewModel.ViewState, and each user action goes back up through the callbacks as a
 * vehicle id or a charge fraction. The sliders are hidden whenever the view state carries a
 * noOrHybridEVError. Slider positions live in local state seeded once from the view state, so the
 * values shown follow the user's drags rather than later view state updates.
 */
package routecalculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.ui.components.PrimaryButton
import app.ui.components.SelectableEVItemView
import app.ui.surface.ElevatedSurface
import app.ui.surface.Elevation
import theme.accent
import theme.body
import theme.itemSpacing
import theme.sectionSpacing
import theme.textPrimary
import kotlinx.collections.immutable.toImmutableList
import routecalculator.ui.RoutePlannerViewModel

@Composable
internal fun RouteCalculatorEVsList(
    viewState: RoutePlannerViewModel.ViewState,
    onEVClicked: (Int) -> Unit,
    onManageEVsButtonClicked: () -> Unit,
    updateStartCharge: (Float) -> Unit,
    updateEndCharge: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dp.sectionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val userVehicles = viewState.userVehicles
        // Skipping the inner Column when the list is empty stops the outer spacedBy from adding a
        // sectionSpacing gap for an empty child above the button.
        if (userVehicles.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)
            ) {
                // Each row reports its vehicle id when selected, but its selected mark comes from
                // isActive, so the highlight changes only once the caller supplies an updated view
                // state.
                userVehicles.forEach { viewData ->
                    SelectableEVItemView(
                        selected = viewData.isActive,
                        name = viewData.name,
                        make = viewData.make,
                        connectors = viewData.sockets.map { it.socketType }.toImmutableList(),
                        modifier = Modifier
                            .fillMaxWidth(),
                        onSelected = { onEVClicked(viewData.id) }
                    )
                }
            }
        }

        PrimaryButton(
            text = stringResource(R.string.manage_evs),
            onClick = onManageEVsButtonClicked,
        )

        // A non-null error hides both sliders; the vehicle list and button still show.
        if (viewState.noOrHybridEVError == null) {
            StartAndEndChargeSliders(
                updateStartCharge = updateStartCharge,
                updateEndCharge = updateEndCharge,
                viewState = viewState
            )
        }
    }
}

@Composable
private fun StartAndEndChargeSliders(
    updateStartCharge: (Float) -> Unit,
    updateEndCharge: (Float) -> Unit,
    viewState: RoutePlannerViewModel.ViewState,
    modifier: Modifier = Modifier
) {
    // remember has no key, so the percentage is read only on first composition; later changes to
    // startChargeViewState or endChargeViewState do not move the sliders.
    var startCharge by remember { mutableFloatStateOf(viewState.startChargeViewState.percentage) }
    var endCharge by remember { mutableFloatStateOf(viewState.endChargeViewState.percentage) }
    val sliderColors = SliderDefaults.colors(
        activeTrackColor = Color.accent,
        inactiveTrackColor = Color.accent.copy(alpha = 0.4f)
    )
    ElevatedSurface(
        modifier = modifier.fillMaxWidth(),
        elevation = Elevation.TWO
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Multiplying by 100 and truncating with toInt turns a fraction of 0.456 into the
            // label 45%, not 46%.
            Text(
                text = viewState.startChargeViewState.title + " " + (startCharge * 100).toInt() + "%",
                color = Color.textPrimary,
                style = TextStyle.body
            )
            Slider(
                value = startCharge,
                onValueChange = { newValue ->
                    startCharge = newValue
                    updateStartCharge(newValue)
                },
                valueRange = 0f..1f, // Charge as a fraction, shown as 0 to 100 %
                colors = sliderColors
            )
            // Adds sectionSpacing on top of the Column's 4 dp spacing to separate the start group
            // from the end group.
            Spacer(Modifier.height(Dp.sectionSpacing))

            Text(
                text = viewState.endChargeViewState.title + " " + (endCharge * 100).toInt() + "%",
                color = Color.textPrimary,
                style = TextStyle.body
            )
            Slider(
                value = endCharge,
                onValueChange = { newValue ->
                    endCharge = newValue
                    updateEndCharge(newValue)
                },
                valueRange = 0f..1f,
                colors = sliderColors
            )
        }
    }
}
