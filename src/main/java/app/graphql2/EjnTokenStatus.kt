/*
 * Converts token status strings from GraphQL into constants; any unmatched string falls back to
 * UNKNOWN__.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class EjnTokenStatus(val rawValue: String) {
  PENDING("PENDING"),
  ACTIVE("ACTIVE"),
  CANCELLED("CANCELLED"),
  UNASSIGNED("UNASSIGNED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "EjnEJNTokenStatusChoices",
      listOf("PENDING", "ACTIVE", "CANCELLED", "UNASSIGNED")
    )

    /**
     * An exact, case-sensitive match, so "UNASSIGNED" yields UNASSIGNED and "Unassigned" yields
     * UNKNOWN__.
     */
    fun fromRawValue(rawValue: String) = entries.find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
