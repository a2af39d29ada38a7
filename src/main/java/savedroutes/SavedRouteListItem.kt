/*
 * Renders one saved route as a clickable card. The card shows a header row with an optional EV
 * capsule and an overflow menu that offers removal, then the waypoints joined by a dashed line,
 * then a row of option capsules. Tapping the card reports the route id through selectRouteAction,
 * and the menu item reports it through removeRouteAction. The menu's open state lives only in
 * SavedRouteListItem and is passed down to EditButton, which raises open, dismiss and delete
 * events back up. The dashed line is drawn once behind all waypoints, and each waypoint's circle
 * hides the parts of it beyond the first and last stops.
 */
package savedroutes

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.savedroute.SavedRouteViewState
import app.savedroute.SavedRouteWaypointViewState
import app.ui.card.CardLevel
import app.ui.card.ContentCard
import app.ui.components.VerticalDashedLine
import theme.AppShapes
import theme.body
import theme.caption
import theme.menuText
import theme.routeLine
import theme.smallSpacing
import theme.surfaceColor
import theme.textPrimary
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
fun SavedRouteListItem(
    route: SavedRouteViewState,
    removeRouteText: String,
    removeRouteAction: (String) -> Unit,
    modifier: Modifier = Modifier,
    selectRouteAction: (String) -> Unit,
) {
    // Holds whether the dropdown is open. It is set to true by the menu button and back to false
    // only by delete or dismiss, or when this item leaves composition, because remember has no
    // key.
    var showButtons by remember { mutableStateOf(false) }

    // The click handler covers the whole card, so a tap that the menu button does not consume
    // selects the route.
    ContentCard(
        modifier
            .fillMaxWidth()
            .clickable { selectRouteAction(route.id) },
        CardLevel.TWO
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {

                // The capsule is drawn only when route.ev is non-null.
                route.ev?.let { evInfo ->
                    CapsuleView(evInfo)
                }

                // The weighted spacer takes all leftover width, so the menu button stays at the
                // trailing edge whether or not the capsule is present.
                Spacer(modifier = Modifier.weight(1f))

                // The delete handler reports the id first and then closes the menu, so the
                // dropdown does not stay open over a route that is being removed.
                EditButton(
                    isVisible = showButtons,
                    buttonText = removeRouteText,
                    onDeleteClicked = {
                        removeRouteAction(route.id)
                        showButtons = false
                    },
                    onDismiss = { showButtons = false },
                    onMenuClicked = { showButtons = true }
                )
            }

            // The child composables take ImmutableList, which Compose treats as stable, so both
            // lists are converted here.
            JourneyOverview(waypoints = route.waypoints.toImmutableList())
            RouteOptions(route.routeOptions.toImmutableList())
        }
    }
}

@Composable
private fun CapsuleView(text: String, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = AppShapes.capsule,
        color = Color.surfaceColor,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color.textPrimary,
            style = TextStyle.caption
        )
    }
}

@Composable
private fun EditButton(
    isVisible: Boolean,
    buttonText: String,
    onDeleteClicked: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    onMenuClicked: () -> Unit
) {
    Box(modifier = modifier) {
        IconButton(onClick = onMenuClicked, modifier = Modifier) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
        }

        // The menu is anchored to the enclosing Box, so it opens beside the icon button; its
        // visibility is driven entirely by isVisible.
        DropdownMenu(expanded = isVisible, onDismissRequest = onDismiss) {
            // The single item has a fixed height of 20.dp, and its text fills that item and is
            // centred.
            DropdownMenuItem(
                text = {
                    Text(
                        text = buttonText,
                        modifier = Modifier.fillMaxSize(),
                        color = Color.textPrimary,
                        textAlign = TextAlign.Center,
                        style = TextStyle.body
                    )
                },
                onClick = onDeleteClicked,
                modifier = Modifier.height(20.dp),
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                },
                colors = MenuDefaults.itemColors(
                    textColor = Color.menuText,
                    leadingIconColor = Color.menuText
                )
            )
        }
    }
}

@Composable
private fun JourneyOverview(
    waypoints: ImmutableList<SavedRouteWaypointViewState>,
    modifier: Modifier = Modifier
) {
    // Intrinsic minimum height sizes the Box to the waypoint column, so the dashed line's
    // fillMaxHeight spans exactly the stops rather than all available height.
    Box(modifier = modifier.height(IntrinsicSize.Min)) {

        // The line is 2.dp wide and shifted 2.dp right, covering x 2 to 4 with its centre at 3.dp.
        // This matches the centre of each 6.dp circle, whose box starts at the column's left edge.
        VerticalDashedLine(
            Color.routeLine,
            Modifier
                .fillMaxHeight()
                .width(2.dp)
                .offset(x = 2.dp)
        )

        Column(verticalArrangement = Arrangement.spacedBy(Dp.smallSpacing)) {
            // Index 0 is first and index size-1 is last. With a single waypoint both flags are
            // true, so both mask halves are opaque and the line is hidden entirely. With an empty
            // list nothing is drawn over the line.
            waypoints.forEachIndexed { i, label ->
                Waypoint(
                    name = label.name,
                    chargeLevel = label.charge,
                    isFirst = i == 0,
                    isLast = i == waypoints.size - 1
                )
            }
        }
    }
}

@Composable
private fun Waypoint(
    name: String,
    chargeLevel: String?,
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier,
) {
    // Intrinsic height lets the mask inside CircleView fill the full row height, so it covers the
    // line from the row's top or bottom edge to the circle.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The weighted inner row keeps the charge indicator pushed to the trailing edge.
        Row(
            modifier = Modifier.weight(1f), // take remaining space
            horizontalArrangement = Arrangement.spacedBy(Dp.smallSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircleView(
                isFirst = isFirst,
                isLast = isLast
            )

            Text(
                text = name,
                color = Color.textPrimary,
                lineHeight = 1.25.em,
                style = TextStyle.body
            )
        }

        // The charge indicator appears only for waypoints that carry a charge value.
        if (chargeLevel != null) {
            Charge(
                chargeLevel,
                Modifier
                    .requiredHeight(IntrinsicSize.Min)
                    .padding(horizontal = 8.dp)
            )
        }
    }
}

@Composable
private fun Charge(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            tint = Color.textPrimary
        )
        Text(
            text = text,
            color = Color.textPrimary,
            style = TextStyle.body
        )
    }
}

// Covers the dashed route line above the first and below the last waypoint.
@Composable
private fun VerticalDashedLineMask(
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier) {
    // The two halves have equal weight, so each takes half of the row height. For the first
    // waypoint the top half is painted surfaceColor over the line above the circle, and for the
    // last waypoint the bottom half covers the line below it. Otherwise both halves are
    // transparent.
    Column(modifier = modifier) {
        Surface(
            modifier = Modifier
                .width(2.dp)
                .fillMaxHeight()
                .weight(1f),
            color = if (isFirst) Color.surfaceColor else Color.Transparent
        ) {}

        Surface(
            modifier = Modifier
                .width(2.dp)
                .fillMaxHeight()
                .weight(1f),
            color = if (isLast) Color.surfaceColor else Color.Transparent
        ) {}
    }
}

@Composable
private fun CircleView(
    isFirst: Boolean,
    isLast: Boolean,
    modifier: Modifier = Modifier,
    color: Color = Color.routeLine
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The mask is placed before the circle, so the circle draws on top of it at the centre of
        // the Box. The Box is as wide as the circle, 6.dp, so the centred 2.dp mask sits over the
        // line at x 2 to 4.
        VerticalDashedLineMask(
            isFirst = isFirst,
            isLast = isLast
        )

        Surface(
            modifier = Modifier.size(6.dp),
            shape = CircleShape,
            color = color
        ) {}
    }
}

@Composable
private fun RouteOptions(tags: ImmutableList<String>, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each tag becomes its own capsule, spaced 8.dp apart. An empty list yields an empty row.
        tags.forEach { CapsuleView(it) }
    }
}
