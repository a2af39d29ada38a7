/*
 * Answers permission checks and requests through the CarContext in carContext. That field is
 * lateinit, so it must be assigned before either method runs.
 */
package telsazo

import androidx.car.app.CarContext
import app.identity.NamedKey
import app.util2.hasPermission
import permission.PermissionState

internal class PermissionHandler : TelsaZoRequester {
    lateinit var carContext: CarContext

    override fun checkPermission(permission: NamedKey): PermissionState {
        val state = if (carContext.hasPermission(permission.name)) {
            PermissionState.Granted
        } else {
            // A missing permission is always reported as NotRequested, even if it was denied
            // earlier.
            PermissionState.NotRequested
        }
        return state
    }

    override fun requestPermissions(
        permissions: List<NamedKey>,
        callback: (
            givenPermissions: List<String>,
            rejectedPermissions: List<String>,
        ) -> Unit
    ) {
        // An empty list returns without ever calling the callback.
        if (permissions.isEmpty()) {
            return
        }
        carContext.requestPermissions(permissions.map { it.name }) { given, rejected ->
            callback(given, rejected)
        }
    }
}
