/*
 * Builds two map-info sections as composable lambdas: a charger-speed legend and a two-entry map
 * legend. Each stacks a section title above a row of MapInfoLegendItem entries, with content
 * spacing between the stacked parts. Every entry gets weight 1f, so the row's width is split
 * evenly among its entries. The charger-speed section also adds a footnote below its row.
 */
package app.zenvazo.mapinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.toImmutableList
import app.charging6.ChargerSpeed
import components.BodyText
import components.SectionTitle
import icons.chargerSpeedIcon
import strings.R
import theme.contentSpacing
import theme.footnote

// Composable content blocks shown by MapInfoView.
object MapInfoComposables {

    /**
     * The number of items follows the number of speed entries. With four entries, for example,
     * each takes a quarter of the row width.
     */
    val mapInfoViewContent: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing)) {
            SectionTitle(stringResource(R.string.map_info_charger_speeds_title))

            Row {
                // Items appear in the order of the speeds' entries. Each shows its speed's icon,
                // localised name and description.
                ChargerSpeed.entries.toImmutableList().forEach { speed ->
                    val icon = chargerSpeedIcon(speed)
                    val title = speed.localisedSpeedName
                    val subtitle = speed.description
                    // The subtitle is passed through, so MapInfoLegendItem draws a second line
                    // only when the description is not blank.
                    MapInfoLegendItem(icon, title, Modifier.weight(1f), subtitle)
                }
            }

            // Placed after the row, so the footnote sits beneath the whole legend in the footnote
            // text style.
            BodyText(
                stringResource(R.string.map_info_charger_speeds_note),
                style = TextStyle.footnote
            )
        }
    }

    val mapInfoLegendRow: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(Dp.contentSpacing)) {
            SectionTitle(stringResource(R.string.map_info_legend_title))

            Row {
                // Neither item here passes a subtitle, so each shows only its icon and label.
                MapInfoLegendItem(
                    drawables.R.drawable.ic_map_legend_first,
                    stringResource(R.string.map_info_legend_first_label),
                    modifier = Modifier.weight(1f)
                )

                MapInfoLegendItem(
                    drawables.R.drawable.ic_map_legend_second,
                    stringResource(R.string.map_info_legend_second_label),
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }

    private val mapInfoPreview: @Composable () -> Unit = {
        MapInfoView()
    }
}
