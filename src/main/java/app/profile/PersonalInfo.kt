/*
 * Immutable holder for a user's profile details; krakenAccountNumber may be null.
 */
package app.profile

data class PersonalInfo(
    val email: String,
    val firstName: String,
    val lastName: String,
    val isFleetDriver: Boolean,
    val krakenAccountNumber: String?,
)
