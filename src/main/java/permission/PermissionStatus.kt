/*
 * Collapses the five PermissionState values into three statuses: usable now, still requestable, or
 * no longer requestable.
 */
package permission

public enum class PermissionStatus {
    AVAILABLE,
    REQUESTABLE,
    UNREQUESTABLE;

    public companion object {
        public fun fromPermissionState(permissionState: PermissionState): PermissionStatus {
            return when (permissionState) {
                PermissionState.Granted -> AVAILABLE
                // NotRequested and Denied both map to REQUESTABLE, so an earlier denial still
                // allows asking again.
                PermissionState.NotRequested,
                PermissionState.Denied -> REQUESTABLE
                PermissionState.Blocked,
                PermissionState.Restricted -> UNREQUESTABLE
            }
        }
    }

    public val isAvailable: Boolean
        get() = this == AVAILABLE
}
