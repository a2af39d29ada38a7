/*
 * Mirrors the CardDesignOptions schema enum; fromRawValue compares exact, case-sensitive strings,
 * so "ejn" resolves to UNKNOWN__ rather than EJN.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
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
    val type: EnumType =
      EnumType("CardDesignOptions", listOf("EJN", "OEU", "RTC", "BIZ"))

    fun fromRawValue(rawValue: String): CardDesignOptions =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
