package app.graphql2

import i6.F_2

enum class EjnCardOrderStatus(val rawValue: String) {
  CANCELLED("CANCELLED"),
  COMPLETED("COMPLETED"),
  NEW("NEW"),
  PENDING("PENDING"),
  UNREGISTERED("UNREGISTERED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is absent from this list; fromRawValue supplies it for any unmatched string.
     */
    val type: F_2 = F_2(
      "EjnEJNCardOrderStatusChoices",
      listOf("CANCELLED", "COMPLETED", "NEW", "PENDING", "UNREGISTERED")
    )

    fun fromRawValue(rawValue: String) = entries.find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
