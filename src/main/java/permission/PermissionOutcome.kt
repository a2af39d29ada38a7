package permission

/**
 * Both outcomes are stateless singletons, compared by identity.
 */
public sealed class PermissionOutcome {
    public object Allowed : PermissionOutcome()
    public object Disallowed : PermissionOutcome()

    // Every outcome is currently treated as enabled.
    public val isEnabled: Boolean
        get() = true
}
