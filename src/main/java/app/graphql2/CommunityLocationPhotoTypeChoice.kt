/*
 * Maps photo-type strings from a GraphQL enum to constants, falling back to UNKNOWN__. The
 * EnumType name differs from the class name and lists every value except UNKNOWN__.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class CommunityLocationPhotoTypeChoice(val rawValue: String) {
    CHARGING_POINT(rawValue = "CHARGING_POINT"),
    CONNECTOR(rawValue = "CONNECTOR"),
    PARKING_SPACE(rawValue = "PARKING_SPACE"),
    OTHER(rawValue = "OTHER"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type = EnumType(
            "CommunityLocationPhotoPhotoTypeChoices",
            listOf("CHARGING_POINT", "CONNECTOR", "PARKING_SPACE", "OTHER")
        )

        /**
         * The match is case-sensitive and exact, so "connector" returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): CommunityLocationPhotoTypeChoice = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
