/*
 * Converts location alert category strings into constants, where UNKNOWN__ absorbs any value the
 * schema adds later.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class LocationAlertType2(val rawValue: String) {
  ALERT("ALERT"),
  DISCOUNT("DISCOUNT"),
  REPORT("REPORT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "LocationsLocationAlertTypeChoices",
      listOf("ALERT", "DISCOUNT", "REPORT")
    )

    /**
     * "REPORT" yields REPORT; an empty or undeclared string yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String) = entries.find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
