/*
 * Mirrors the schema's discount category enum, which lists the single value PERCENTAGE_OFF_TOTAL.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class SubscriptionsSubscriptionDiscountCategoryChoices(
  val rawValue: String,
) {
  PERCENTAGE_OFF_TOTAL("PERCENTAGE_OFF_TOTAL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType =
      EnumType("SubscriptionsSubscriptionDiscountCategoryChoices",
          listOf("PERCENTAGE_OFF_TOTAL"))

    /**
     * Every string other than "PERCENTAGE_OFF_TOTAL" or "UNKNOWN__" resolves to UNKNOWN__, so
     * callers only ever see these two constants.
     */
    fun fromRawValue(rawValue: String): SubscriptionsSubscriptionDiscountCategoryChoices =
        entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
