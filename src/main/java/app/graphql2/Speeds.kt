/*
 * Maps the four Speeds schema values to Kotlin constants, and maps strings back to constants.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class Speeds(val rawValue: String) {
    SLOW("SLOW"),

    FAST("FAST"),

    RAPID("RAPID"),

    ULTRA("ULTRA"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType(
            "Speeds",
            listOf("SLOW", "FAST", "RAPID", "ULTRA")
        )

        /**
         * Matches exactly, so "RAPID" returns RAPID and "Rapid" returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): Speeds = entries.firstOrNull { it.rawValue ==
                rawValue } ?: UNKNOWN__
    }

}
