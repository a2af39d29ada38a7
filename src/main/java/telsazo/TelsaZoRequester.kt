package telsazo

import app.identity.NamedKey
import permission.PermissionState

/**
 * Checks and requests runtime permissions from the car.
 */
interface TelsaZoRequester {
    fun checkPermission(permission: NamedKey): PermissionState

    fun requestPermissions(
        permissions: List<NamedKey>,
        callback: (givenPermissions: List<String>, rejectedPermissions: List<String>) -> Unit
    )
}
