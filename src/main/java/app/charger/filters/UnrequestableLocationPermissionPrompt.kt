/*
 * Shows a dialog with a location icon explaining that location permission cannot be requested, and
 * hands its two button actions to the given callbacks.
 */
package app.charger.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import app.slider.SPDialog
import app.resources2.ResourceIds

@Composable
fun UnrequestableLocationPermissionPrompt(onDismissCallback: () -> Unit,onConfirmCallback: () -> Unit) {
    // Arguments are positional, so their order must match SPDialog's parameters. The two callbacks
    // and the four strings share types, so swapping them would still compile.
    SPDialog(
        onDismissCallback,
        onConfirmCallback,
        Icons.Filled.LocationOn,
        stringResource(ResourceIds.unrequestable_location_permission_title),
        stringResource(ResourceIds.unrequestable_location_permission_message),
        stringResource(ResourceIds.dismiss_label),
        stringResource(ResourceIds.confirm_label)
    )
}
