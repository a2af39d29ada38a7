package app.graphql2

import i6.F_2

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
        val type = F_2(
            "Speeds",
            listOf("SLOW", "FAST", "RAPID", "ULTRA")
        )

        /**
         * Case-sensitive lookup: "FAST" gives FAST, while "fast" or an empty string gives
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): Speeds = entries.firstOrNull { it.rawValue ==
                rawValue } ?: UNKNOWN__
    }

}
