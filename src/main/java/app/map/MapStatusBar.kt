/*
 * Draws a full-width, clickable status bar on the map from an optional view state, and draws
 * nothing when the state or its type is null. The status type selects the background colour, text
 * colour, icon tint, icon and accessibility text through separate when-expressions. A click goes
 * to showRenneLio or showAlmeTia depending on the type's isChargeState flag. The row shows a
 * leading icon, the title, a weighted spacer, an optional subtitle and a trailing arrow.
 */
package app.map

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppShapes
import theme.contentAlternate
import theme.contentPrimary
import theme.iconSize
import theme.label
import theme.spacingMedium
import app.mapoverlay.MapOverlayViewModel.ViewState.StatusBarViewState
import app.mapoverlay.MapOverlayViewModel.ViewState.StatusBarViewState.StatusBarType
import app.resources2.ResourceIds
import theme.PricingColors
import theme.ThemeColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.EvStation
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment

@Composable
internal fun MapStatusBar(
    statusBarViewState: StatusBarViewState?,
    showAlmeTia: () -> Unit,
    showRenneLio: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both exits out of this let leave the composable emitting no UI.
    statusBarViewState?.let { state ->
        val statusType = state.type ?: return@let

        // This when has no else branch, so adding a StatusBarType value stops compilation here
        // until it is given a colour; the when at the contentDescription below works the same way.
        val backgroundColor = when (statusType) {
            StatusBarType.CHARGE_STARTING -> ThemeColors.chargeStarting
            StatusBarType.CHARGE_STOPPING -> ThemeColors.chargeStopping
            StatusBarType.CHARGE_ONGOING -> ThemeColors.chargeOngoing
            StatusBarType.CHARGE_COMPLETE -> ThemeColors.chargeComplete
            StatusBarType.CHARGE_ERROR -> ThemeColors.chargeError
            StatusBarType.PLUNGE -> PricingColors.plungeBackground
        }

        // CHARGE_ONGOING and CHARGE_COMPLETE use contentAlternate, PLUNGE has its own pricing
        // colour, and CHARGE_STARTING, CHARGE_STOPPING and CHARGE_ERROR fall to contentPrimary;
        // both texts and the arrow use this value.
        val baseContentColor = when (statusType) {
            StatusBarType.CHARGE_ONGOING, StatusBarType.CHARGE_COMPLETE -> Color.contentAlternate
            StatusBarType.PLUNGE -> PricingColors.plungeContent
            else -> Color.contentPrimary
        }

        // Only CHARGE_COMPLETE gives the leading icon a tint of its own; for example,
        // CHARGE_ONGOING tints it contentAlternate, the same as its text.
        val iconTint = when (statusType) {
            StatusBarType.CHARGE_COMPLETE -> PricingColors.highlight
            else -> baseContentColor
        }

        // The hourglass is for the two transitional states and the bolt for PLUNGE; ONGOING,
        // COMPLETE and ERROR fall through to the station icon.
        val icon = when (statusType) {
            StatusBarType.CHARGE_STARTING, StatusBarType.CHARGE_STOPPING ->
                Icons.Filled.HourglassEmpty

            StatusBarType.PLUNGE -> Icons.Filled.Bolt
            else -> Icons.Filled.EvStation
        }

        // stringResource is a composable call, so it has to be resolved here during composition
        // and not inside the non-composable semantics block below.
        val contentDescription = when (statusType) {
            StatusBarType.CHARGE_STARTING,
            StatusBarType.CHARGE_STOPPING,
            StatusBarType.CHARGE_ONGOING,
            StatusBarType.CHARGE_COMPLETE,
            StatusBarType.CHARGE_ERROR,
            -> stringResource(ResourceIds.chargingStatusDescription)

            StatusBarType.PLUNGE -> ""
        }

        // The click handler tests the type already resolved above, not the view state again.
        Surface(
            onClick = {
                if (statusType.isChargeState) showRenneLio() else showAlmeTia()
            },
            shape = AppShapes.rounded,
            color = backgroundColor,
            contentColor = baseContentColor,
            modifier = modifier
                .fillMaxWidth()
                .animateContentSize()
                .semantics(mergeDescendants = false) {
                    // The this. qualifier is required because the local val of the same name
                    // shadows the semantics property inside the lambda.
                    this.contentDescription = contentDescription
                },
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both icons pass a null description, so the Surface's own description is what
                // gets announced.
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = iconTint,
                    modifier = Modifier
                        .padding(horizontal = Dp.spacingMedium, vertical = 8.dp)
                        .size(Dp.iconSize),
                )
                Text(
                    text = state.title,
                    color = baseContentColor,
                    style = TextStyle.label
                )
                // The weight takes up all remaining width, which pushes the subtitle and arrow to
                // the end of the row.
                Spacer(Modifier.weight(1.0f))
                // An empty subtitle is skipped, so no blank Text takes up space in the row.
                if (state.subtitle.isNotEmpty()) {
                    Text(
                        text = state.subtitle,
                        color = baseContentColor,
                        style = TextStyle.label
                    )
                }
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = baseContentColor,
                    modifier = Modifier.padding(horizontal = Dp.spacingMedium)
                )
            }
        }
    }
}
