/*
 * Models the five states a permission can be in; toStatus delegates to
 * PermissionStatus.fromPermissionState, and only Granted counts as granted, so every other state
 * is not granted.
 */
package permission

public sealed class PermissionState {
    public fun toStatus(): PermissionStatus {
        return PermissionStatus.fromPermissionState(this)
    }

    public object NotRequested : PermissionState()
    public object Granted : PermissionState()
    public object Denied : PermissionState()
    public object Blocked : PermissionState()
    public object Restricted : PermissionState()

    public val isGranted: Boolean
        get() = this is Granted

    public val isNotGranted: Boolean
        get() = !isGranted
}
