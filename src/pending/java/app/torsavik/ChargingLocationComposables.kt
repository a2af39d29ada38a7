/*
 * Renders charge points in titled groups, each with a colored side bar, a status line and one chip
 * row per socket. Data flows from ChargingLocationGroupedChargePointList, which walks the groups
 * and their charge points, down to ChargePointListItem and then to ChargePointDetails,
 * SocketDetails, StatusBar and StatusLabelRow. The showStatus and showSocketBadge flags travel
 * together down this path. An issue report takes precedence over normal status for colors and
 * labels.
 */
package app.torsavik

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bo.AppShapes
import bo.body
import bo.caption
import bo.iconSizeSmall
import bo.issueStatusColor
import bo.spacingLarge
import bo.subtitle
import bo.textPrimary
import app.common.extensions.chargeSpeedColor
import app.common.extensions.socketPowerColor
import app.charger.detail.SocketStatusLabel
import app.resources2.R
import app.util2.connectorIconRes
import pelvanex.detail.ChargerDetailViewModel.Labels
import app.charging6.ChargePoint
import app.charging6.ChargePointGroup
import app.charging6.Socket

/**
 * Shows the title row and one status label row. The badge icon appears here only when both flags
 * are true, which is the opposite case to the trailing icon in ChargePointListItem.
 */
@Composable
private fun ChargePointDetails(
    chargePoint: ChargePoint,
    showStatus: Boolean,
    showSocketBadge: Boolean,
    labels: Labels,
    modifier: Modifier = Modifier
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(chargePoint.pk, color = Color.textPrimary, style = TextStyle.subtitle)
            if (showSocketBadge && showStatus) {
                Icon(
                    i0.g_2.a(g0.b_2.a),
                    contentDescription = null,
                    modifier = Modifier.size(Dp.iconSizeSmall),
                )
            }
        }
        // The issue branch needs both a report and a non-null label for it. If a report exists but
        // its label is null, the normal status label is shown in the speed color, while the side
        // bar still uses the issue color.
        if (chargePoint.issueReport != null && labels.getTimeSinceIssueReportLabel(chargePoint) != null) {
            StatusLabelRow(
                title = labels.getTimeSinceIssueReportLabel(chargePoint),
                titleColor = Color.issueStatusColor,
                subtitle = labels.getReportedConnectorLabel(chargePoint),
            )
        } else {
            StatusLabelRow(
                title = labels.getTimeSinceChargerStatusLabel(chargePoint),
                titleColor = chargeSpeedColor(chargePoint.status),
                subtitle = labels.getChargerTypeLabel(chargePoint),
            )
        }
    }
}

/**
 * Lays out the side bar, the details and sockets column, and an optional trailing badge icon for
 * one charge point.
 */
@Composable
private fun ChargePointListItem(
    chargePoint: ChargePoint,
    showStatus: Boolean,
    showSocketBadge: Boolean,
    labels: Labels,
    modifier: Modifier = Modifier
) {
    // With IntrinsicSize.Min the row gets a definite height equal to its tallest child. The
    // StatusBar's fillMaxHeight then matches the content column instead of depending on the
    // incoming constraint.
    Row(
        modifier.height(IntrinsicSize.Min).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This uses the issue color whenever any report exists, without checking whether an issue
        // label is available.
        StatusBar(
            color = if (chargePoint.issueReport != null) Color.issueStatusColor else chargeSpeedColor(chargePoint.status)
        )
        // This column is the row's only weighted child, so it fills whatever width the bar, the
        // spacing and the optional trailing icon leave.
        Column(
            Modifier.weight(if (showSocketBadge) 0.99f else 1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            ChargePointDetails(
                chargePoint = chargePoint,
                showStatus = showStatus,
                showSocketBadge = showSocketBadge && showStatus,
                labels = labels,
            )
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                chargePoint.sockets.forEach { socket ->
                    SocketDetails(socket, showStatus)
                }
            }
        }
        // When showSocketBadge is true, exactly one badge appears: beside the title if status is
        // shown, here at the trailing edge if it is not.
        if (showSocketBadge && !showStatus) {
            Icon(
                i0.g_2.a(g0.b_2.a),
                contentDescription = null,
                modifier = Modifier.size(Dp.iconSizeSmall),
            )
        }
    }
}

/**
 * Public entry point: draws each group under a title and makes every charge point row respond to
 * both click and long click. onLongClick defaults to a no-op, so a long press does nothing unless
 * a handler is given.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChargingLocationGroupedChargePointList(
    groupedChargePoints: bq.c_2<ChargePointGroup>,
    showStatus: Boolean,
    labels: Labels,
    onClick: (ChargePoint) -> Unit,
    modifier: Modifier = Modifier,
    showSocketBadge: Boolean = false,
    onLongClick: (ChargePoint) -> Unit = { _ -> },
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(Dp.spacingLarge)) {
        groupedChargePoints.forEach { group ->
            val title = group.groupReference ?: stringResource(R.string.charge_point_group_fallback_name)
            GroupedContentColumn(title = title) {
                Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
                    group.chargePoints.forEach { chargePoint ->
                        ChargePointListItem(
                            chargePoint = chargePoint,
                            showStatus = showStatus,
                            showSocketBadge = showSocketBadge,
                            labels = labels,
                            modifier = Modifier.combinedClickable(
                                onLongClick = { onLongClick(chargePoint) },
                                onClick = { onClick(chargePoint) },
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the connector and power chips for one socket, plus its issue or status details when
 * showStatus is set.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SocketDetails(
    socket: Socket,
    showStatus: Boolean,
    modifier: Modifier = Modifier
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // FlowRow wraps the power chip onto a new line when the connector name leaves too little
        // width.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            IconTextChip(
                socket.connectorName,
                ImageVector.vectorResource(id = connectorIconRes(socket.connectorType)),
            )
            // The power value is shown in its toString form, so its formatting follows the type of
            // socket.power.
            ValueWithUnitChip(
                socket.power.toString(),
                stringResource(R.string.power_unit),
                l0.o_2.a(g0.c_2.c_3.a),
                color = socketPowerColor(socket.speed),
            )
        }
        if (showStatus) {
            // A reported issue replaces the normal status label with an issue chip and a
            // description. Without one, SocketStatusLabel shows the status and when it was last
            // updated.
            if (socket.hasReportedIssue) {
                IconTextChip(
                    stringResource(R.string.socket_issue_label),
                    l0.z0_2.a(g0.c_2.c_3.a),
                    textColor = Color.issueStatusColor,
                    iconTint = Color.issueStatusColor,
                )
                Text(
                    stringResource(R.string.socket_issue_description),
                    color = Color.textPrimary,
                    style = TextStyle.body,
                )
            } else {
                SocketStatusLabel(socket.status, socket.statusUpdatedAt)
            }
        }
    }
}

/**
 * A fixed 6dp wide rounded strip whose height comes from the parent, which is why the caller sets
 * intrinsic height.
 */
@Composable
private fun StatusBar(color: Color, modifier: Modifier = Modifier) {
    Box(modifier
        .fillMaxHeight()
        .width(6.dp)
        .clip(AppShapes.small)
        .background(color))
}

/**
 * Each null text is skipped, so two nulls give an empty row. The subtitle is drawn at 80% opacity
 * and wraps below the title when space runs out.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun StatusLabelRow(
    title: String?,
    titleColor: Color,
    subtitle: String?,
    modifier: Modifier = Modifier,
) {
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        if (title != null) {
            Text(title, color = titleColor, style = TextStyle.caption)
        }
        if (subtitle != null) {
            Text(
                subtitle,
                color = Color.textPrimary.copy(alpha = 0.8f),
                style = TextStyle.caption,
            )
        }
    }
}
