/*
 * Holds a first and last name and the default name shown on a card.
 */
package app.model

data class MinevoDetails(
  val firstName: String = "",
  val lastName: String = "",
  val defaultDisplayedNameOnCard: String = "",
)
