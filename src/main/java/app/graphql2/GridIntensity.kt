/*
 * Mirrors the GridIntensity schema enum from VERY_LOW to VERY_HIGH, keeping each wire string, with
 * UNKNOWN__ for values outside the schema.
 */
package app.graphql2

import com.apollographql.apollo.api.EnumType

public enum class GridIntensity(
  public val rawValue: String,
) {
  VERY_LOW("VERY_LOW"),
  LOW("LOW"),
  MODERATE("MODERATE"),
  HIGH("HIGH"),
  VERY_HIGH("VERY_HIGH"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("GridIntensity", listOf("VERY_LOW", "LOW", "MODERATE",
        "HIGH", "VERY_HIGH"))

    /**
     * The lookup is an exact string match, so "MEDIUM" or "low" gives UNKNOWN__ rather than an
     * exception.
     */
    public fun safeValueOf(rawValue: String): GridIntensity =
        entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
