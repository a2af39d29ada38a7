/*
 * Converts card order status strings from GraphQL into constants, with UNKNOWN__ catching any
 * value the client does not declare.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class EjnCardOrderStatus(val rawValue: String) {
  CANCELLED("CANCELLED"),
  COMPLETED("COMPLETED"),
  NEW("NEW"),
  PENDING("PENDING"),
  UNREGISTERED("UNREGISTERED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "EjnEJNCardOrderStatusChoices",
      listOf("CANCELLED", "COMPLETED", "NEW", "PENDING", "UNREGISTERED")
    )

    /**
     * Scans entries in declaration order; "NEW" yields NEW, and an undeclared value such as
     * "SHIPPED" yields UNKNOWN__.
     */
    fun fromRawValue(rawValue: String) = entries.find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
