/*
 * Maps a session status string from GraphQL onto a Kotlin constant; any unrecognised string
 * becomes UNKNOWN__, which the schema EnumType leaves out.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class BasicSessionStatus(val rawValue: String) {
  ACTIVE("ACTIVE"),
  COMPLETED("COMPLETED"),
  INVALID("INVALID"),
  PENDING("PENDING"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      "BasicSessionStatusEnum",
      listOf("ACTIVE", "COMPLETED", "INVALID", "PENDING")
    )

    /**
     * Exact match on rawValue, so "ACTIVE" gives ACTIVE while "active" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String) = entries.find { it.rawValue == rawValue} ?: UNKNOWN__
  }
}
