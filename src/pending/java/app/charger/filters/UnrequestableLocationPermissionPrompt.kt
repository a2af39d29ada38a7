package app.charger.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.slider.showDialog
import app.resources2.ResourceIds

@Composable
fun UnrequestableLocationPermissionPrompt(onDismissCallback: () -> Unit,onConfirmCallback: () -> Unit) {
    // Arguments are positional: dismiss callback before confirm callback, and the dismiss label
    // before the confirm label.
    showDialog(
        onDismissCallback,
        onConfirmCallback,
        l0.W_2.a(g0.c_2.c_3.a),
        stringResource(ResourceIds.unrequestable_location_permission_title),
        stringResource(ResourceIds.unrequestable_location_permission_message),
        stringResource(ResourceIds.dismiss_label),
        stringResource(ResourceIds.confirm_label)
    )
}
