package app.graphql2

import i6.F_2

enum class EjnTokenStatus(val rawValue: String) {
  PENDING("PENDING"),
  ACTIVE("ACTIVE"),
  CANCELLED("CANCELLED"),
  UNASSIGNED("UNASSIGNED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Order follows declaration, PENDING first rather than alphabetical, and omits UNKNOWN__.
     */
    val type: F_2 = F_2(
      "EjnEJNTokenStatusChoices",
      listOf("PENDING", "ACTIVE", "CANCELLED", "UNASSIGNED")
    )

    fun fromRawValue(rawValue: String) = entries.find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
