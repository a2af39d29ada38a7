package app.graphql2

import i6.F_2

enum class BasicSessionStatus(val rawValue: String) {
  ACTIVE("ACTIVE"),
  COMPLETED("COMPLETED"),
  INVALID("INVALID"),
  PENDING("PENDING"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: F_2 = F_2(
      "BasicSessionStatusEnum",
      listOf("ACTIVE", "COMPLETED", "INVALID", "PENDING")
    )

    /**
     * Matching is exact and case-sensitive, so "active" returns UNKNOWN__, not ACTIVE.
     */
    fun fromRawValue(rawValue: String) = entries.find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
