/*
 * Mirrors the schema enum of billing component kinds, turning server strings into constants and
 * sending unlisted strings to UNKNOWN__.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
/**
 * Types of billing components.
 */
enum class ChargingBillingComponentComponentTypeChoices(
  val rawValue: String,
) {
  ENERGY("ENERGY"),
  FLAT("FLAT"),
  PARKING_TIME("PARKING_TIME"),
  TIME("TIME"),
  DISCOUNT("DISCOUNT"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists five values; UNKNOWN__ is excluded, so it only comes from unmatched input or the
     * literal "UNKNOWN__".
     */
    val type: EnumType =
      EnumType("ChargingBillingComponentComponentTypeChoices",
          listOf("ENERGY", "FLAT", "PARKING_TIME", "TIME", "DISCOUNT"))

    fun fromRawValue(rawValue: String): ChargingBillingComponentComponentTypeChoices =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
