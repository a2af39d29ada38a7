/*
 * Maps issue-state strings from a GraphQL enum to constants, falling back to UNKNOWN__. The
 * companion EnumType lists the four real values but not UNKNOWN__.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class CommunityFlaggedIssueStateChoice(val rawValue: String) {
    REPORTED(rawValue = "REPORTED"),
    INVESTIGATING(rawValue = "INVESTIGATING"),
    RESOLVED(rawValue = "RESOLVED"),
    IGNORED(rawValue = "IGNORED"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type = EnumType(
            "CommunityFlaggedIssueStateChoices",
            listOf("REPORTED", "INVESTIGATING", "RESOLVED", "IGNORED")
        )

        /**
         * The match is exact and case-sensitive, so "resolved" or an empty string yields
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): CommunityFlaggedIssueStateChoice = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
