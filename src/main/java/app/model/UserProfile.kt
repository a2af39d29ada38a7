/*
 * Profile data for a user, with debt state held as a TicketStatus; the custom options and the
 * identity code may be null.
 */
package app.model

data class UserProfile(
    val email: String,
    val firstName: String,
    val lastName: String,
    val accountId: String,
    val countryCode: String,
    val userStateFlags: UserStateFlags,
    val debtStatus: TicketStatus,
    val customisedOptions: CustomOptions?,
    val intercomIdentityCode: IntercomIdentityCode?
)
