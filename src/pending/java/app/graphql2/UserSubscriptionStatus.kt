package app.graphql2

import i6.F_2

public enum class UserSubscriptionStatus(
  public val rawValue: String,
) {
  AVAILABLE("AVAILABLE"),
  SUBSCRIBED("SUBSCRIBED"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * Lists only the real values; UNKNOWN__ is left out.
     */
    public val type: F_2 = F_2("UserSubscriptionStatus", listOf("AVAILABLE", "SUBSCRIBED"))

    /**
     * The match is case-sensitive, so "subscribed" yields UNKNOWN__.
     */
    public fun fromRawValue(rawValue: String): UserSubscriptionStatus = entries.firstOrNull() { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
