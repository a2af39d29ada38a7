package app.graphql2

import i6.F_2

enum class CardDesignOptions(
  val rawValue: String,
) {
  EJN("EJN"),
  OEU("OEU"),
  RTC("RTC"),
  BIZ("BIZ"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: F_2 =
      F_2("CardDesignOptions", listOf("EJN", "OEU", "RTC", "BIZ"))

    /**
     * Exact match only, so "ejn" or "Ejn" returns UNKNOWN__ rather than EJN.
     */
    fun fromRawValue(rawValue: String): CardDesignOptions =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
