/*
 * Maps raw strings to enum constants: fromRawValue returns the constant whose rawValue matches, or
 * UNKNOWN__ for any other string, as with "OTHER". The EnumType lists only PUBLIC and PRIVATE.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class SubscriptionOfferCategory(val rawValue: String) {
    PUBLIC("PUBLIC"), PRIVATE("PRIVATE"), UNKNOWN__("UNKNOWN__");

    companion object {
        val type = EnumType(
            "SubscriptionOfferCategory",
            listOf("PUBLIC", "PRIVATE"),
        )

        fun fromRawValue(rawValue: String): SubscriptionOfferCategory = SubscriptionOfferCategory.values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
