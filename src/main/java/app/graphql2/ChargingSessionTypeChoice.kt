/*
 * Maps the raw strings of a GraphQL enum to Kotlin constants, with UNKNOWN__ as the catch-all. The
 * EnumType value list leaves UNKNOWN__ out.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class ChargingSessionTypeChoice(val rawValue: String) {
    RFID(rawValue = "RFID"),
    IN_APP_CHARGING(rawValue = "IN_APP_CHARGING"),
    PLUG_AND_CHARGE(rawValue = "PLUG_AND_CHARGE"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type = EnumType(
            "ChargingSessionTypeEnum",
            listOf("RFID", "IN_APP_CHARGING", "PLUG_AND_CHARGE")
        )

        /**
         * Exact, case-sensitive linear match, so "rfid" becomes UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): ChargingSessionTypeChoice = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
