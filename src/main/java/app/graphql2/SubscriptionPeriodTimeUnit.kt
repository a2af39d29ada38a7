/*
 * Mirrors the schema's period units MONTH and DAY; fromRawValue maps any other string, such as
 * "YEAR", to UNKNOWN__.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class SubscriptionPeriodTimeUnit(
  val rawValue: String,
) {
  MONTH("MONTH"),
  DAY("DAY"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType =
      EnumType("SubscriptionPeriodTimeUnit", listOf("MONTH", "DAY"))

    fun fromRawValue(rawValue: String): SubscriptionPeriodTimeUnit = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
