package altavex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.routeplan.ui.BasicJourneyInfoViewState
import app.routeplan.ui.ChargerInfoViewState
import app.routeplan.ui.RoutePlanWaypointViewState
import kotlinx.collections.immutable.ImmutableList
import theme.body
import theme.caption
import theme.itemSpacing
import theme.textPrimary
import theme.textSecondary
import theme.title

/** The plan's header: where it starts and ends, how long it takes, then distance, stops and charging time. */
@Composable
internal fun RouteHeader(
    title: String,
    subtitle: String,
    summary: String,
    highlights: ImmutableList<BasicJourneyInfoViewState>,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)) {
        Text(text = title, style = TextStyle.title, color = Color.textPrimary)
        Text(text = subtitle, style = TextStyle.title, color = Color.textPrimary)
        Text(text = summary, style = TextStyle.body, color = Color.textPrimary)
        Row(horizontalArrangement = Arrangement.spacedBy(Dp.itemSpacing)) {
            highlights.forEach { Text(text = it.label, style = TextStyle.caption, color = Color.textSecondary) }
        }
    }
}

/**
 * The plan's steps in order: each one's name (a charger stop also its network and time charging),
 * the charge on arrival and on departure where it has them, and the drive to the next step.
 */
@Composable
internal fun RouteStops(stops: ImmutableList<RoutePlanWaypointViewState>, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dp.itemSpacing)) {
        stops.forEach { stop ->
            Column {
                Text(text = stop.title, style = TextStyle.body, color = Color.textPrimary)
                val details = listOfNotNull(
                    (stop as? ChargerInfoViewState)?.supplierName?.takeIf { it.isNotEmpty() },
                    stop.arrivalChargeViewState?.label,
                    (stop as? ChargerInfoViewState)?.timeCharging,
                    stop.departureChargeViewState?.label,
                    stop.durationAndDistanceToNextStop,
                )
                details.forEach { Text(text = it, style = TextStyle.caption, color = Color.textSecondary) }
            }
        }
    }
}
