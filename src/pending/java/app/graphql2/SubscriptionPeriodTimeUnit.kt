package app.graphql2

import i6.F_2

enum class SubscriptionPeriodTimeUnit(
  val rawValue: String,
) {
  MONTH("MONTH"),
  DAY("DAY"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: F_2 =
      F_2("SubscriptionPeriodTimeUnit", listOf("MONTH", "DAY"))

    /**
     * Anything but exactly "MONTH" or "DAY", such as "month", yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): SubscriptionPeriodTimeUnit = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
