/*
 * Builds a map information panel as a full-width padded column of three surfaces, spaced evenly.
 * The middle surface shows a header above a legend row built from a fixed list of charge point
 * statuses, each labelled through the status extension below. The two `localisedName` extensions
 * turn enum values into localised text and call `stringResource`, so they only work inside
 * composition.
 */
package app.zenvazo.mapinfo

import app.charging6.ChargePointStatus
import app.charging6.ChargerSpeed
import app.common.extensions.getChargerStatusLabel
import app.resources2.ResourceIds
import app.slider.Surface
import app.slider.SurfaceShape
import app.spacing.contentPadding
import app.spacing.itemSpacing
import app.text.HeaderText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.persistentListOf

@Composable
fun MapInfoView(modifier: Modifier = Modifier) {
    // The order here sets the legend's left-to-right order. Only four of the five statuses appear,
    // so `OBSTRUCTED` has a localised name but no legend entry.
    val statuses = persistentListOf(
        ChargePointStatus.AVAILABLE,
        ChargePointStatus.OCCUPIED,
        ChargePointStatus.OUT_OF_ORDER,
        ChargePointStatus.NO_DATA,
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dp.contentPadding),
        verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
    ) {
        Surface(shape = SurfaceShape.TWO, content = MapInfoComposables.getMapInfoViewContent())

        Surface(shape = SurfaceShape.TWO) {
            Column(
                verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing),
            ) {
                HeaderText(stringResource(ResourceIds.map_view_header))

                // Legend: one item per displayed charge point status
                Row(
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // Each item gets `weight(1f)` inside the `Row`, so the four items split the
                    // row width equally, a quarter each, whatever their label lengths.
                    statuses.forEach { status ->

                        MapInfoLegendItem(
                            imageResource = getChargerStatusLabel(status),
                            label = status.localisedName(),
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
        }

        Surface(shape = SurfaceShape.TWO, content = MapInfoComposables.getMapInfoLegendRow())
    }
}

@Composable
fun ChargerSpeed.localisedName(): String = when (this) {
    ChargerSpeed.SLOW -> stringResource(ResourceIds.charger_speed_slow)
    ChargerSpeed.FAST -> stringResource(ResourceIds.charger_speed_fast)
    ChargerSpeed.RAPID -> stringResource(ResourceIds.charger_speed_rapid)
    ChargerSpeed.ULTRA_RAPID -> stringResource(ResourceIds.charger_speed_ultra_rapid)
}

@Composable
fun ChargePointStatus.localisedName(): String = when (this) {
    ChargePointStatus.AVAILABLE -> stringResource(ResourceIds.charge_point_status_available)
    ChargePointStatus.OCCUPIED -> stringResource(ResourceIds.charge_point_status_occupied)
    ChargePointStatus.OUT_OF_ORDER -> stringResource(ResourceIds.charge_point_status_out_of_order)
    ChargePointStatus.NO_DATA -> stringResource(ResourceIds.charge_point_status_no_data)
    ChargePointStatus.OBSTRUCTED -> stringResource(ResourceIds.charge_point_status_obstructed)
}
