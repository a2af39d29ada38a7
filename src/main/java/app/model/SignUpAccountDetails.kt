/*
 * Sign-up form fields, which default to empty names and no country.
 */
package app.model

data class SignUpAccountDetails(
    val firstName: String = "",
    val lastName: String = "",
    val residenceCountry: Country? = null
)
