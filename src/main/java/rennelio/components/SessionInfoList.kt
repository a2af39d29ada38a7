/*
 * Builds the list of charging-session cards from a SessionInfo view state. SessionInfoList decides
 * which rows appear and in what order: state of charge only when a raw value exists, then energy
 * consumption, then duration, and estimated cost only when that item is updated. Each row goes
 * through SessionInfoListRow, which draws a card with SessionInfoListTopContent (icon, label,
 * optional info button, value) above a right-aligned slot for extra content. Info-button taps
 * carry the item's alert id up through onInfoButtonClicked to the caller.
 */
package rennelio.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.outlined.Battery0Bar
import androidx.compose.material.icons.outlined.Battery1Bar
import androidx.compose.material.icons.outlined.Battery2Bar
import androidx.compose.material.icons.outlined.Battery3Bar
import androidx.compose.material.icons.outlined.Battery4Bar
import androidx.compose.material.icons.outlined.Battery5Bar
import androidx.compose.material.icons.outlined.BatteryFull
import androidx.compose.material.icons.outlined.BatteryUnknown
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.charging4.RenneLioInfoViewState
import app.rennelio.ui.RenneLioViewModel
import theme.AppShapes
import theme.accent
import theme.body
import theme.caption
import theme.cardBackground
import theme.infoIconSize
import theme.rowHorizontalPadding
import theme.textPrimary
import theme.title
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import theme.PricingColors
import util.emptyImmutableList

/**
 * Size is set before padding, so the 48 dp box keeps its size and the glyph is drawn in the 40 dp
 * left after 4 dp on each side. The rotation turns the whole box about its center. A null color
 * falls back to the primary text color.
 */
@Composable
private fun SessionInfoVectorIcon(
    icon: ImageVector,
    modifier: Modifier = Modifier,
    color: Color? = null,
    alpha: Float = 0f, // rotation in degrees
) {
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = modifier.size(48.dp).rotate(alpha).padding(horizontal = 4.dp),
        tint = color ?: Color.textPrimary,
    )
}

@Composable
private fun EnergyConsumptionRow(
    info: RenneLioInfoViewState.SessionInfo,
    onInfoButtonClicked: (String) -> Unit
) {
    // The last-updated time animates in only while consumption is updated. The bolt switches to
    // the per-kilowatt pricing color on the same flag, so both cues appear and disappear together.
    SessionInfoListRow(
        item = info.consumption,
        onInfoButtonClicked = onInfoButtonClicked,
        content = {
            AnimatedVisibility(info.consumption.isUpdated) {
                LastUpdatedAtText(info.lastUpdated)
            }
        },
        icon = { modifier ->
            SessionInfoVectorIcon(
                icon = Icons.Filled.Bolt,
                modifier = modifier,
                color = if (info.consumption.isUpdated) PricingColors.perKiloWatt else Color.textPrimary,
            )
        },
    )
}

@Composable
private fun StateOfChargeRow(info: RenneLioInfoViewState.SessionInfo, icon: ImageVector) {
    // The info callback here does nothing, so tapping an info icon on this card has no effect even
    // if stateOfCharge has an alert id. The battery icon is turned 90 degrees and always tinted
    // with the accent color.
    SessionInfoListRow(
        item = info.stateOfCharge,
        onInfoButtonClicked = {},
        content = {
            AnimatedVisibility(info.stateOfCharge.isUpdated) {
                LastUpdatedAtText(info.lastUpdated)
            }
        },
        icon = { modifier ->
            SessionInfoVectorIcon(
                icon = icon,
                modifier = modifier,
                color = Color.accent,
                alpha = 90f,
            )
        },
    )
}

@Composable
private fun DurationRow(info: RenneLioInfoViewState.SessionInfo, onInfoButtonClicked: (String) -> Unit) {

    SessionInfoListRow(
        item = info.duration,
        onInfoButtonClicked = onInfoButtonClicked,
        content = {

        },
        icon = {

        },
    )
}

@Composable
private fun EstimatedCostRow(
    info: RenneLioInfoViewState.SessionInfo,
    onInfoButtonClicked: (String) -> Unit,
    pricing: ImmutableList<RenneLioInfoViewState.PricingInfo>
) {
    // The pricing entries fill the slot under the top line. The icon lambda draws nothing, so the
    // label starts at the card's left padding.
    SessionInfoListRow(
        item = info.approxSpend,
        onInfoButtonClicked = onInfoButtonClicked,
        content = { PricingInfoRow(pricing) },
        icon = {

        },
    )
}

@Composable
private fun LastUpdatedAtText(lastUpdated: String) {
    // The string is shown as given, dimmed to 80% and right-aligned, with no formatting applied
    // here.
    Text(
        text = lastUpdated,
        color = Color.textPrimary.copy(alpha = 0.8f),
        textAlign = TextAlign.End,
        style = TextStyle.caption,
    )
}

/**
 * Entries are laid out left to right, 8 dp apart and centered as a group. An empty list gives an
 * empty row.
 */
@Composable
private fun PricingInfoRow(pricing: ImmutableList<RenneLioInfoViewState.PricingInfo>) = Row(horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)) {
    for (info in pricing) {
        // Within each entry the value comes before the label, and both are aligned on their bottom
        // edges.
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Bottom) {
            Text(
                text = info.value,
                color = Color.textPrimary.copy(alpha = 0.8f),
                style = TextStyle.caption,
            )
            Text(
                text = info.label,
                color = Color.textPrimary.copy(alpha = 0.8f),
                style = TextStyle.caption,
            )
        }
    }
}

@Composable
fun SessionInfoList(
    info: RenneLioInfoViewState.SessionInfo,
    viewState: RenneLioViewModel.ViewState,
    onInfoButtonClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The state-of-charge row is skipped entirely when rawStateOfCharge is null. For example,
        // 50 falls in 42.1..56.0 and shows Battery3Bar, and 100 shows BatteryFull. A negative
        // value, or one above 100, shows BatteryUnknown.
        info.rawStateOfCharge?.let { stateOfCharge ->
            StateOfChargeRow(
                info = info,
                // battery icon picked by the state of charge in percent
                icon = when (stateOfCharge.toDouble()) {
                    in 0.0..14.0 -> Icons.Outlined.Battery0Bar
                    in 14.1..28.0 -> Icons.Outlined.Battery1Bar
                    in 28.1..42.0 -> Icons.Outlined.Battery2Bar
                    in 42.1..56.0 -> Icons.Outlined.Battery3Bar
                    in 56.1..70.0 -> Icons.Outlined.Battery4Bar
                    in 70.1..84.0 -> Icons.Outlined.Battery5Bar
                    in 84.1..100.0 -> Icons.Outlined.BatteryFull
                    else -> Icons.Outlined.BatteryUnknown
                },
            )
        }

        EnergyConsumptionRow(
            info = info,
            onInfoButtonClicked = onInfoButtonClicked,
        )

        DurationRow(info, onInfoButtonClicked)

        // The cost card appears only once approxSpend is updated. A null at any step of
        // chargingStatus, info or pricing yields an empty list, which leaves the pricing row
        // blank.
        if (info.approxSpend.isUpdated) {
            EstimatedCostRow(
                info = info,
                onInfoButtonClicked = onInfoButtonClicked,
                pricing = viewState.chargingStatus?.info?.pricing?.toImmutableList() ?: emptyImmutableList(),
            )
        }
    }
}

@Composable
fun SessionInfoListTopContent(
    onInfoButtonClicked: (String) -> Unit,
    icon: @Composable (Modifier) -> Unit,
    item: RenneLioInfoViewState.SessionInfo.Item,
    modifier: Modifier = Modifier,
) {
    // Items that are not updated fade to 40% opacity. The same modifier goes to the icon, label
    // and value but not to the info button, whose tint stays at 40% either way.
    val alphaModifier = Modifier.alpha(if (item.isUpdated) 1f else 0.4f)
    // BoxWithConstraints exposes the incoming max width so the caps below scale with the card.
    // With 300 dp available, the left group is held to 240 dp and the label to 150 dp.
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        val maxWidth = maxWidth
        // SpaceBetween pins the left group to the start and the value text to the end of the full
        // width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.wrapContentWidth(Alignment.Start).widthIn(max = maxWidth * 0.8f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                icon(alphaModifier)
                // Long labels wrap to two lines and are then cut with an ellipsis.
                Text(
                    text = item.label,
                    modifier = alphaModifier.widthIn(max = maxWidth * 0.5f).padding(horizontal = 4.dp),
                    color = Color.textPrimary.copy(alpha = 0.8f),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle.title,
                )
                // The info icon appears only when the item carries an alert id, and tapping it
                // passes that id to onInfoButtonClicked. With indication set to null no ripple is
                // drawn, and minimumInteractiveComponentSize grows the touch target beyond the
                // small icon size.
                item.infoButtonAlertId?.let { infoButtonAlertId ->
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null,
                        modifier = Modifier
                            .size(Dp.infoIconSize)
                            .minimumInteractiveComponentSize()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { onInfoButtonClicked(infoButtonAlertId) },
                            ),
                        tint = Color.textPrimary.copy(alpha = 0.4f),
                    )
                }
            }
            // The value takes the remaining width and is right-aligned. It may wrap to two lines,
            // and because it sets no ellipsis, any text past two lines is clipped.
            Text(
                text = item.value,
                modifier = alphaModifier.wrapContentWidth(Alignment.End),
                color = Color.textPrimary,
                textAlign = TextAlign.End,
                maxLines = 2,
                style = TextStyle.body,
            )
        }
    }
}

@Composable
private
fun SessionInfoListRow(
    item: RenneLioInfoViewState.SessionInfo.Item,
    onInfoButtonClicked: (String) -> Unit,
    content: @Composable () -> Unit,
    icon: @Composable (Modifier) -> Unit,
) {
    // The Surface shape clips the card's corners. The background is applied before the padding, so
    // the card color also fills the padded area.
    Surface(
        shape = AppShapes.card,
    ) {
        Column(
            modifier = Modifier
                .background(Color.cardBackground)
                .padding(top = 8.dp, bottom = 8.dp)
                .padding(horizontal = Dp.rowHorizontalPadding),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // Only the item and its icon reach the top line; the content slot is placed separately
            // below it.
            SessionInfoListTopContent(onInfoButtonClicked, icon, item)
            // Extra content, such as the update time or the pricing, is pushed to the card's right
            // edge below the top line.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                content()
            }
        }
    }
}
