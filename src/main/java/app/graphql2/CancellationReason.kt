/*
 * Mirrors the CancellationReason schema enum as Kotlin constants and turns server strings into
 * them, falling back to UNKNOWN__.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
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
     * UNKNOWN__ is left out here, so the schema side sees only four values.
     */
    val type: EnumType =
      EnumType(
        "CancellationReason",
        listOf("CUSTOMER_REQUEST", "OPERATOR_REQUEST", "UNPAID_SUBSCRIPTION",
            "OFFER_EXPIRED"),
      )

    fun fromRawValue(rawValue: String): CancellationReason =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
