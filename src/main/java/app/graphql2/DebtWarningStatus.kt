/*
 * Mirrors the DebtWarningStatus schema enum, keeping each value's wire string and adding UNKNOWN__
 * for strings outside the schema.
 */
package app.graphql2

import com.apollographql.apollo.api.EnumType

public enum class DebtWarningStatus(
  public val rawValue: String,
) {
  ISSUED("ISSUED"),
  ESCALATED("ESCALATED"),
  RESOLVED("RESOLVED"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * The schema list leaves out UNKNOWN__.
     */
    public val type: EnumType = EnumType("DebtWarningStatus", listOf("ISSUED", "ESCALATED",
        "RESOLVED"))

    /**
     * The match is exact and case-sensitive, so "issued" falls back to UNKNOWN__ and does not
     * throw.
     */
    public fun safeValueOf(rawValue: String): DebtWarningStatus =
        entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
