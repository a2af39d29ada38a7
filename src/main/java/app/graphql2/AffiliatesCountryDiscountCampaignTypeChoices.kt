/*
 * Maps the AffiliatesCountryDiscountCampaignTypeChoices schema enum to Kotlin constants.
 * fromRawValue decodes a received string by exact match, so "PLUNGE" gives PLUNGE, while any
 * string other than the two listed names gives UNKNOWN__.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class AffiliatesCountryDiscountCampaignTypeChoices(val rawValue: String) {
    PLUNGE("PLUNGE"),

    OPERATOR_MARKETING("OPERATOR_MARKETING"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType(
            "AffiliatesCountryDiscountCampaignTypeChoices",
            listOf("PLUNGE", "OPERATOR_MARKETING")
        )

        fun fromRawValue(rawValue: String): AffiliatesCountryDiscountCampaignTypeChoices =
                entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }

}
