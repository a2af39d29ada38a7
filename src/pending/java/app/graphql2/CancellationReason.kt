package app.graphql2

import i6.F_2

enum class CancellationReason(
  val rawValue: String,
) {
  CUSTOMER_REQUEST("CUSTOMER_REQUEST"),
  OPERATOR_REQUEST("OPERATOR_REQUEST"),
  UNPAID_SUBSCRIPTION("UNPAID_SUBSCRIPTION"),
  OFFER_EXPIRED("OFFER_EXPIRED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists every constant except UNKNOWN__, so add new constants here too.
     */
    val type: F_2 =
      F_2(
        "CancellationReason",
        listOf("CUSTOMER_REQUEST", "OPERATOR_REQUEST", "UNPAID_SUBSCRIPTION",
            "OFFER_EXPIRED"),
      )

    /**
     * Exact, case-sensitive match; any unlisted string, such as "customer_request", returns
     * UNKNOWN__ instead of throwing.
     */
    fun fromRawValue(rawValue: String): CancellationReason =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
