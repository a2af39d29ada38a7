/*
 * Pairs a user's email with their full name as one value.
 */
package payment2

data class UserPersonalInfo(
    val email: String,
    val fullName: String,
)
