/*
 * Builds a top bar for a charging location detail screen: a width-aware logo area with an optional
 * spinner, a favourite toggle and an overflow button that opens a dropdown of actions. The caller
 * owns all data and actions through parameters, while the open or closed state of the dropdown
 * lives only here. isEnabled gates both the favourite toggle and the overflow button, and every
 * menu item closes the menu before running its action.
 */
package app.meldavan.ui

import belsarel.belsarel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.R

/**
 * isFavourite is never changed here; the heart only flips once the caller passes a new value after
 * favouriteToggleChanged runs.
 */
@Composable
fun ChargingLocationDetailTopBar(
    title: String,
    subtitle: String,
    isFavourite: Boolean,
    showChargeCardPrompt: Boolean,
    isEnabled: Boolean,
    share: () -> Unit,
    addPhoto: () -> Unit,
    showAddChargerInfo: Boolean,
    addInfo: () -> Unit,
    reportAnIssue: () -> Unit,
    favouriteToggleChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember keeps the menu flag across recompositions but not across configuration changes, so
    // a rotated screen reopens with the menu closed.
    var showMoreMenu by remember {
        mutableStateOf(false)
    }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // BoxWithConstraints exposes the incoming maxWidth for the logo decision, and CenterStart
        // stacks the logo and the spinner at the start edge.
        BoxWithConstraints(contentAlignment = Alignment.CenterStart) {
            // This compares the incoming maximum width against the 310dp
            // threshold.
            val width = maxWidth
            // Narrow screens give the logo only half of the width
            val operatorLogoModifier = if (width < 310.dp) {
                // For example, a 300dp box is under 310dp, so the logo gets fillMaxWidth(0.5f),
                // which is at most 150dp of it.
                Modifier.fillMaxWidth(fraction = .5f)
            } else {
                Modifier
            }
            OperatorLogo(
                title,
                subtitle,
                operatorLogoModifier,
                showChargeCardPrompt
            )
            // The spinner sits inside the same box, so it overlaps the logo at the start instead
            // of taking its own space in the row.
            if (showChargeCardPrompt) {
                CircularProgressIndicator(
                    modifier = Modifier.size(30.dp)
                )
            }
        }
        // The weighted spacer takes all width left after the unweighted children, which pushes the
        // two buttons to the end edge.
        Spacer(modifier = Modifier.weight(1f))
        // onCheckedChange receives the requested state, the opposite of isFavourite.
        IconToggleButton(
            checked = isFavourite,
            onCheckedChange = { newState ->
                if (newState) {
                    // Only the switch from off to on reaches belsarel; unfavouriting calls just
                    // the callback.
                    belsarel.chargingLocationFavourited()
                }

                favouriteToggleChanged(newState)
            },
            enabled = isEnabled
        ) {
            Icon(
                imageVector = Icons.Filled.Favorite,
                contentDescription = stringResource(id = R.string.charging_details_favourite),
            )
        }

        // The Box gives the DropdownMenu an anchor, so the menu opens at the overflow button.
        Box {
            // The test tag is a fixed string, unlike the menu items, whose tags depend on the
            // current locale.
            IconButton(
                onClick = { showMoreMenu = true },
                modifier = Modifier.testTag("MoreMenuButton"),
                enabled = isEnabled
            ) {
                Icon(
                    imageVector = Icons.Filled.MoreVert,
                    contentDescription = stringResource(id = R.string.charging_details_more)
                )
            }

            // Visibility comes only from the local flag, and onDismissRequest clears it on an
            // outside tap, on back, or after an item is chosen.
            MoreMenu(
                showMoreMenu,
                onDismissRequest = { showMoreMenu = false },
                onShareChargingLocation = share,
                onAddAPhoto = addPhoto,
                showAddChargerInfo = showAddChargerInfo,
                onAddChargerInfo = addInfo,
                onReportAnIssue = reportAnIssue
            )
        }
    }
}

/**
 * Renders the overflow actions, and each item calls onDismissRequest before its own callback, so
 * the menu has closed by the time that action runs.
 */
@Composable
private fun MoreMenu(
    showMoreMenu: Boolean,
    onDismissRequest: () -> Unit,
    onShareChargingLocation: () -> Unit,
    onAddAPhoto: () -> Unit,
    showAddChargerInfo: Boolean,
    onAddChargerInfo: () -> Unit,
    onReportAnIssue: () -> Unit,
    modifier: Modifier = Modifier
) {
    DropdownMenu(
        expanded = showMoreMenu,
        onDismissRequest = onDismissRequest,
        modifier = modifier
    ) {
        DropdownMenuItem(
            text = {
                Text(
                    stringResource(R.string.charging_details_menu_share),
                )
            },
            onClick = {
                onDismissRequest()
                onShareChargingLocation()
            },
            modifier = Modifier.testTag(stringResource(R.string.charging_details_menu_share)),
            leadingIcon = {
                Icon(imageVector = Icons.Filled.Share, contentDescription = null)
            }
        )

        DropdownMenuItem(
            text = {
                Text(
                    stringResource(R.string.charging_details_menu_add_photo),
                )
            },
            onClick = {
                onDismissRequest()
                onAddAPhoto()
            },
            modifier = Modifier.testTag(stringResource(R.string.charging_details_menu_add_photo)),
            leadingIcon = {
                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            }
        )

        // The add-charger-information entry is left out entirely when showAddChargerInfo is false,
        // so the menu shows three items instead of four.
        if (showAddChargerInfo) {
            DropdownMenuItem(
                text = {
                    Text(
                        stringResource(R.string.charging_details_menu_add_charger_information),
                    )
                },
                onClick = {
                    onDismissRequest()
                    onAddChargerInfo()
                },
                modifier = Modifier.testTag(stringResource(R.string.charging_details_menu_add_charger_information)),
                leadingIcon = {
                    Icon(imageVector = Icons.Filled.Info, contentDescription = null)
                }
            )
        }

        // Report an issue is always the final entry, whether or not the optional item above is
        // shown.
        DropdownMenuItem(
            text = {
                Text(
                    stringResource(R.string.charging_details_menu_report),
                )
            },
            onClick = {
                onDismissRequest()
                onReportAnIssue()
            },
            modifier = Modifier.testTag(stringResource(R.string.charging_details_menu_report)),
            leadingIcon = {
                Icon(imageVector = Icons.Filled.Warning, contentDescription = null)
            }
        )
    }
}
