/*
 * Compose building blocks for a charger location's detail screen: titled rows, grouped boxes and
 * cards, icon-and-text rows, and two charge point lists. Spacing, icon size, colours and text
 * styles all come from theme tokens. Both ChargePointList overloads draw each point through the
 * private ChargePointRow, which chooses between issue labels and status labels.
 */
package components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resources2.R
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.charging6.ChargePoint
import app.charging6.ChargePointGroup
import app.torsavik.GroupedContentBox
import app.torsavik.RedactableText
import kotlinx.collections.immutable.ImmutableList
import pelvanex.detail.ChargerDetailViewModel
import theme.accent
import theme.body
import theme.caption
import theme.iconSize
import theme.spacingMedium
import theme.subtitle
import theme.textPrimary
import theme.textSecondary

// The location detail's design-system pieces, written from their calls.

/** A titled row: the title (with its icon) at the start, the value at the end. */
@Composable
fun labelledContentRowComposable(
    title: String,
    icon: Int? = null,
    iconTint: Color = Color.textPrimary,
    content: @Composable () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dp.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon nothing is drawn, so the title starts at the row's edge; the icon carries
        // no content description.
        icon?.let { Icon(painterResource(it), null, Modifier.size(Dp.iconSize), iconTint) }
        // Weight 1 lets the title take all the width the icon and content leave, pushing the
        // content to the end.
        Text(title, Modifier.weight(1f), color = Color.textSecondary, style = TextStyle.body)
        content()
    }
}

/**
 * The value is drawn as primary body text; the icon keeps the default tint.
 */
@Composable
fun labelledContentRowText(title: String, value: String, icon: Int? = null) =
    labelledContentRowComposable(title, icon) { Text(value, color = Color.textPrimary, style = TextStyle.body) }

/** A grouped box with a title over its rows. */
@Composable
fun GroupedContentSection(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier is extended with fillMaxWidth rather than replaced.
    GroupedContentBox(modifier = modifier.fillMaxWidth()) {
        Column(verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium)) {
            Text(title, color = Color.textPrimary, style = TextStyle.subtitle)
            content()
        }
    }
}

/** A titled card with an action at the end of its title. */
@Composable
fun SectionCard(
    modifier: Modifier = Modifier,
    title: String,
    action: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    GroupedContentBox(modifier = modifier.fillMaxWidth()) {
        Column(verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weighted title leaves the action at the row's end; with the default empty
                // action the title uses the whole row.
                Text(title, Modifier.weight(1f), color = Color.textPrimary, style = TextStyle.subtitle)
                action()
            }
            content()
        }
    }
}

@Composable
fun LargeIconWithText(text: String, iconRes: Int, iconSpacing: Dp) {
    Row(horizontalArrangement = Arrangement.spacedBy(iconSpacing), verticalAlignment = Alignment.CenterVertically) {
        // Drawn as an Image rather than an Icon, so it keeps its own colours, at twice the theme
        // icon size.
        Image(painterResource(iconRes), null, Modifier.size(Dp.iconSize * 2))
        Text(text, color = Color.textPrimary, style = TextStyle.body)
    }
}

/** A contact row: the icon and the value drawn as a link. */
@Composable
fun LinkIconWithText(text: String, icon: ImageVector, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(Dp.spacingMedium), verticalAlignment = Alignment.CenterVertically) {
        // Icon and text share the accent colour so the row reads as one link.
        Icon(icon, null, Modifier.size(Dp.iconSize), Color.accent)
        Text(text, color = Color.accent, style = TextStyle.body)
    }
}

/** An alert's icon and text, hidden behind the skeleton while loading. */
@Composable
fun AlertIconWithText(
    text: String,
    icon: ImageVector,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    textColor: Color = Color.textPrimary,
    iconColor: Color = Color.textPrimary,
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(Dp.spacingMedium), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(Dp.iconSize), iconColor)
        // Only the text is redacted while loading; the icon stays visible.
        RedactableText(text, contentColor = textColor, style = TextStyle.caption, redact = isLoading)
    }
}

/** One charge point: its reference, then its status and how long it has held it (or its reported issue). */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ChargePointRow(
    chargePoint: ChargePoint,
    showStatus: Boolean,
    labels: ChargerDetailViewModel.Labels,
    onClick: (ChargePoint) -> Unit,
    onLongClick: (ChargePoint) -> Unit,
) {
    // Tap and long press both report this row's charge point.
    Column(
        Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = { onLongClick(chargePoint) }, onClick = { onClick(chargePoint) }),
    ) {
        Text(chargePoint.physicalReference, color = Color.textPrimary, style = TextStyle.body)
        if (showStatus) {
            // An issue report takes precedence: its connector and issue-time labels replace the
            // type and status-time labels.
            val status = if (chargePoint.issueReport != null) {
                listOfNotNull(labels.getReportedConnectorLabel(chargePoint), labels.getTimeSinceIssueReportLabel(chargePoint))
            } else {
                listOfNotNull(labels.getChargerTypeLabel(chargePoint), labels.getTimeSinceChargerStatusLabel(chargePoint))
            }
            // Null labels are dropped; two labels A and B show as "A · B", one shows alone, and
            // none hides the line.
            if (status.isNotEmpty()) Text(status.joinToString(" · "), color = Color.textSecondary, style = TextStyle.caption)
        }
    }
}

/**
 * The location's charge points with their live status unless the location is offline; a tap opens
 * a charge point and a long press starts a charge on it.
 */
@Composable
fun ChargePointList(
    chargePoints: ImmutableList<ChargePoint>,
    showStatus: Boolean,
    labels: ChargerDetailViewModel.Labels,
    onClick: (ChargePoint) -> Unit,
    showAvailability: Boolean,
    onStartCharge: (ChargePoint) -> Unit,
) {
    GroupedContentBox(modifier = Modifier.fillMaxWidth()) {
        Column(verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium)) {
            // Status shows only when showStatus and showAvailability are both true; a long press
            // calls onStartCharge.
            chargePoints.forEach { ChargePointRow(it, showStatus && showAvailability, labels, onClick, onStartCharge) }
        }
    }
}

/** The location's charge point groups under their names; [byAppHidden] hides their live status. */
@Composable
fun ChargePointList(
    groupedChargePoints: ImmutableList<ChargePointGroup>,
    byAppHidden: Boolean,
    labels: ChargerDetailViewModel.Labels,
    onClick: (ChargePoint) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(Dp.spacingMedium)) {
        // Each group is titled by its reference, or by the fallback string when the reference is
        // null.
        groupedChargePoints.forEach { group ->
            GroupedContentSection(title = group.groupReference ?: stringResource(R.string.charge_point_group_fallback_name)) {
                // Status shows unless byAppHidden is set; the long-press handler here is empty, so
                // only taps do anything.
                group.chargePoints.forEach { ChargePointRow(it, !byAppHidden, labels, onClick) {} }
            }
        }
    }
}
