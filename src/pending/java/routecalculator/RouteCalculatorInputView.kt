/*
 * Draws one route input row: a small marker dot, a search field and, when asked for, a button to
 * remove the waypoint. The outer row records its own offset inside the column in a remembered
 * state. The dot adds that offset to its own offset within the row, so `onDrag` receives the dot's
 * position in the column's coordinates, e.g. row at (0, 48) plus dot at (4, 20) gives (4, 68).
 */
package routecalculator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.markerDot
import theme.smallSpacing

/**
 * Optional callbacks may be null; each is replaced by a no-op before it reaches a child, so
 * leaving one out only disables that action.
 */
@Composable
fun RouteCalculatorInputView(
    searchText: String,
    color: Color,
    iconResId: Int,
    isEnabled: Boolean,
    showRemoveWaypoint: Boolean,
    onSearchFieldCleared: (Int) -> Unit,
    onSearchFieldTapped: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onDrag: ((Offset) -> Unit)? = null,
    waypointIndex: Int? = null,
    onRemoveWaypoint: ((Int) -> Unit)? = null,
    onAction: (() -> Unit)? = null
) {
    // Holds the outer row's offset in its parent between layout passes; it starts at zero until
    // the first positioning callback runs.
    var draggingPosition by remember { mutableStateOf(Offset.Zero) }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End
    ) {
        // This callback keeps `draggingPosition` current whenever the row is placed or moves.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    draggingPosition = coordinates.positionInParent()
                },
            horizontalArrangement = Arrangement.spacedBy(Dp.smallSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val density = LocalDensity.current

            // Marker dot; reports its position relative to the column
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(Color.markerDot)
                    .onGloballyPositioned { coordinates ->
                        onDrag?.invoke(coordinates.positionInParent() + draggingPosition)
                    }
            )

            // `IntrinsicSize.Max` sizes the inner row to its tallest child's intrinsic height, so
            // the remove button can center against the search field.
            Row(
                modifier = Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(Dp.smallSpacing)
            ) {
                // A weight of 4 makes the search field take the width left over after the
                // unweighted remove button.
                SearchField(
                    searchText,
                    color,
                    iconResId,
                    onSearchFieldCleared,
                    onAction ?: {},
                    isEnabled,
                    Modifier.weight(4f),
                    onSearchFieldTapped
                )

                // The button appears only when the flag is true and a waypoint index exists;
                // otherwise it is skipped.
                if (showRemoveWaypoint) {
                    waypointIndex?.let { index ->
                        RemoveWaypointButton(
                            index,
                            onRemoveWaypoint ?: {},
                            Modifier.align(Alignment.CenterVertically)
                        )
                    }
                }
            }
        }
    }
}
