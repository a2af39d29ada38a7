package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class AvatarOptions(val rawValue: String) {
    FRIENDLY_FACE("FRIENDLY_FACE"),

    CONSTANTINE("CONSTANTINE"),

    SOLDABEX("SOLDABEX"),

    ELECTRIC_WHEELS("ELECTRIC_WHEELS"),

    BRING_THE_POWER("BRING_THE_POWER"),

    CO2_SAVED_50KG("CO2_SAVED_50KG"),

    CO2_SAVED_250KG("CO2_SAVED_250KG"),

    CO2_SAVED_1000KG("CO2_SAVED_1000KG"),

    CHARGED_250KWH("CHARGED_250KWH"),

    CHARGED_1000KWH("CHARGED_1000KWH"),

    CHARGED_5000KWH("CHARGED_5000KWH"),

    EXPERIMENTER("EXPERIMENTER"),

    EXPLORER("EXPLORER"),

    ADVENTURER("ADVENTURER"),

    CONNOISSEUR("CONNOISSEUR"),

    BATTERY("BATTERY"),

    MAGICIAN("MAGICIAN"),

    SHELL_COFFEE("SHELL_COFFEE"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * UNKNOWN__ is left out because it is the fallback for unknown values, not a schema value.
         * Any constant added to the enum needs its string added here as well, in the same order.
         */
        val type = EnumType(
            "AvatarOptions",
            listOf("FRIENDLY_FACE", "CONSTANTINE", "SOLDABEX", "ELECTRIC_WHEELS",
                    "BRING_THE_POWER", "CO2_SAVED_50KG", "CO2_SAVED_250KG", "CO2_SAVED_1000KG",
                    "CHARGED_250KWH", "CHARGED_1000KWH", "CHARGED_5000KWH", "EXPERIMENTER",
                    "EXPLORER", "ADVENTURER", "CONNOISSEUR", "BATTERY", "MAGICIAN", "SHELL_COFFEE")
        )

        /**
         * Scans entries in declaration order for an exact, case-sensitive match, so "BATTERY"
         * gives BATTERY, while "battery" or "NEW_BADGE" gives UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): AvatarOptions = entries.firstOrNull { it.rawValue ==
                rawValue } ?: UNKNOWN__
    }

}
