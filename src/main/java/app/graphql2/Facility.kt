/*
 * Mirrors the Facility schema enum of eleven facility kinds, converting server strings to
 * constants and keeping unmatched strings as UNKNOWN__.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
/**
 * Facility types
 */
enum class Facility(
  val rawValue: String,
) {
  LIGHTING("LIGHTING"),
  TOILETS("TOILETS"),
  FOOD_DRINK("FOOD_DRINK"),
  PARKING("PARKING"),
  COVERED("COVERED"),
  PHONE_SIGNAL("PHONE_SIGNAL"),
  LODGING("LODGING"),
  RETAIL("RETAIL"),
  ENTERTAINMENT("ENTERTAINMENT"),
  TRANSPORT("TRANSPORT"),
  NATURE("NATURE"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType =
      EnumType("Facility", listOf("LIGHTING", "TOILETS", "FOOD_DRINK", "PARKING",
          "COVERED", "PHONE_SIGNAL", "LODGING", "RETAIL", "ENTERTAINMENT", "TRANSPORT", "NATURE"))

    /**
     * Compares exactly and in declaration order, so "Parking" misses PARKING and returns
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): Facility = entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
