/*
 * Describes a country by its name and codes, with flags for signup and delivery support.
 */
package app.model

data class Country(
  val name: String,
  val alpha2Code: String,
  val alpha3Code: String,
  val isSignupSupported: Boolean,
  val isValidDeliveryLocation: Boolean,
)
