package app.graphql2

import i6.F_2

enum class SubscriptionsSubscriptionDiscountCategoryChoices(
  val rawValue: String,
) {
  PERCENTAGE_OFF_TOTAL("PERCENTAGE_OFF_TOTAL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: F_2 =
      F_2("SubscriptionsSubscriptionDiscountCategoryChoices",
          listOf("PERCENTAGE_OFF_TOTAL"))

    /**
     * Only "PERCENTAGE_OFF_TOTAL" maps to a real constant; every other string gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): SubscriptionsSubscriptionDiscountCategoryChoices =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
