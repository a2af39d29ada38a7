/*
 * Mirrors GraphQL enum UserSubscriptionStatus; UNKNOWN__ is a fallback that is absent from the
 * value list in type.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
public enum class UserSubscriptionStatus(
  public val rawValue: String,
) {
  AVAILABLE("AVAILABLE"),
  SUBSCRIBED("SUBSCRIBED"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType("UserSubscriptionStatus", listOf("AVAILABLE", "SUBSCRIBED"))

    /**
     * The match is exact and case-sensitive, so "EXPIRED" or "available" both yield UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): UserSubscriptionStatus = entries.firstOrNull() { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
