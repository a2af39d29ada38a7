package app.graphql2

import i6.F_2

enum class CommunityFlaggedIssueStateChoice(val rawValue: String) {
    REPORTED(rawValue = "REPORTED"),
    INVESTIGATING(rawValue = "INVESTIGATING"),
    RESOLVED(rawValue = "RESOLVED"),
    IGNORED(rawValue = "IGNORED"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * UNKNOWN__ is left out of this list, so it only holds real raw values.
         */
        val type = F_2(
            "CommunityFlaggedIssueStateChoices",
            listOf("REPORTED", "INVESTIGATING", "RESOLVED", "IGNORED")
        )

        /**
         * Exact, case-sensitive match. Any other string, including lower-case forms, maps to
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): CommunityFlaggedIssueStateChoice = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
