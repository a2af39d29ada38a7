package permission

/**
 * Both outcomes are stateless singletons, compared by identity.
 */
public sealed class PermissionOutcome {
    public object Allowed : PermissionOutcome()
    public object Disallowed : PermissionOutcome()

    // Only the Allowed outcome is treated as enabled.
    public val isEnabled: Boolean
        get() = this === Allowed
}
