package app.solveren

/**
 * What a user may do with one experimental feature: whether it is on by default, shown in the
 * lab, and switched on by the user.
 */
data class AccessType(
    val hasEnabledFeature: Boolean,
    val isVisible: Boolean,
    val enabled: Boolean,
)
