/*
 * Pairs a milestone with optional fill progress and whether it is still locked.
 */
package app.auth2

data class CollectableMilestone(
    val milestone: AvatarType,
    val progress: Float? = null,
    val locked: Boolean,
)
