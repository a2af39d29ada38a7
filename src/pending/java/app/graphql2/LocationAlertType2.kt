package app.graphql2

import i6.F_2

enum class LocationAlertType2(val rawValue: String) {
  ALERT("ALERT"),
  DISCOUNT("DISCOUNT"),
  REPORT("REPORT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: F_2 = F_2(
      "LocationsLocationAlertTypeChoices",
      listOf("ALERT", "DISCOUNT", "REPORT")
    )

    /**
     * Unmatched or differently cased strings map to UNKNOWN__ rather than throwing.
     */
    fun fromRawValue(rawValue: String) = entries.find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
