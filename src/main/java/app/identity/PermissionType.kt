package app.identity

import android.Manifest

/**
 * The runtime permissions the car app asks for, named by their Android permission.
 */
sealed class PermissionType(name: String) : NamedKey(name) {
    object LOCATION : PermissionType(Manifest.permission.ACCESS_FINE_LOCATION)
}
