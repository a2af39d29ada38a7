/*
 * Maps the connector status enum to Kotlin constants, with a fallback for unrecognised strings.
 * The enum is registered in the schema under the name Status rather than ConnectorStatus.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class ConnectorStatus(val rawValue: String) {
    AVAILABLE("AVAILABLE"),

    BLOCKED("BLOCKED"),

    CHARGING("CHARGING"),

    INOPERATIVE("INOPERATIVE"),

    OUTOFORDER("OUTOFORDER"),

    PLANNED("PLANNED"),

    REMOVED("REMOVED"),

    RESERVED("RESERVED"),

    /**
     * UNKNOWN is a real schema value and is separate from UNKNOWN__. fromRawValue("UNKNOWN")
     * returns UNKNOWN, while "OFFLINE" returns UNKNOWN__.
     */
    UNKNOWN("UNKNOWN"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType(
            "Status",
            listOf("AVAILABLE", "BLOCKED", "CHARGING", "INOPERATIVE", "OUTOFORDER",
                    "PLANNED", "REMOVED", "RESERVED", "UNKNOWN")
        )

        fun fromRawValue(rawValue: String): ConnectorStatus = entries.firstOrNull {
            it.rawValue == rawValue } ?: UNKNOWN__
    }

}
