/*
 * Converts the detailed alert reason strings from GraphQL into constants. The declared names fall
 * into ALERT, USER_RESTRICTION, INFORMATION and DISCOUNT prefix groups. The schema list and the
 * enum entries must keep the same spellings, or lookups fall through to UNKNOWN__.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class LocationAlertTypeDetail(val rawValue: String) {
  ALERT_TECHNICAL_ISSUE("ALERT_TECHNICAL_ISSUE"),
  USER_RESTRICTION("USER_RESTRICTION"),
  USER_RESTRICTION_PLANE("USER_RESTRICTION_PLANE"),
  USER_RESTRICTION_TAXI("USER_RESTRICTION_TAXI"),
  USER_RESTRICTION_VEHICLE_BRAND("USER_RESTRICTION_VEHICLE_BRAND"),
  INFORMATION_DISCOUNTS("INFORMATION_DISCOUNTS"),
  INFORMATION_PARKING("INFORMATION_PARKING"),
  INFORMATION_VARIABLE_PRICING("INFORMATION_VARIABLE_PRICING"),
  DISCOUNT_SOLDABEX("DISCOUNT_SOLDABEX"),
  DISCOUNT_OCTOPUS("DISCOUNT_OCTOPUS"),
  DISCOUNT_PARTNER("DISCOUNT_PARTNER"),
  DISCOUNT_OTHER("DISCOUNT_OTHER"),
  /**
   * UNKNOWN__ is missing from the schema list, so it only comes from fromRawValue, when the server
   * sends a value not declared here.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "LocationsLocationAlertTypeDetailChoices",
      listOf("ALERT_TECHNICAL_ISSUE", "USER_RESTRICTION", "USER_RESTRICTION_PLANE", "USER_RESTRICTION_TAXI", "USER_RESTRICTION_VEHICLE_BRAND", "INFORMATION_DISCOUNTS", "INFORMATION_PARKING", "INFORMATION_VARIABLE_PRICING", "DISCOUNT_SOLDABEX", "DISCOUNT_OCTOPUS", "DISCOUNT_PARTNER", "DISCOUNT_OTHER")
    )

    /**
     * A linear, case-sensitive scan, so "DISCOUNT_OTHER" maps to DISCOUNT_OTHER but
     * "discount_other" maps to UNKNOWN__.
     */
    fun fromRawValue(rawValue: String) = entries.find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
