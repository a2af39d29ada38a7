/*
 * Maps discount variety strings to enum constants and declares the matching Apollo EnumType.
 */
package app.graphql2


import com.apollographql.apollo.api.EnumType
enum class DiscountVariety(
	val rawValue: String
) {
	MEMBERSHIP("MEMBERSHIP"),
	GLOBAL("GLOBAL"),
	COUNTRY("COUNTRY"),
	SUBSCRIPTION("SUBSCRIPTION"),
	UNKNOWN__("UNKNOWN__");
	companion object {
		/**
		 * The declared value list leaves out UNKNOWN__, so the schema type holds four values.
		 */
		val discountVariety: EnumType = EnumType(
			"DiscountVariety",
			listOf("MEMBERSHIP", "GLOBAL", "COUNTRY",
				"SUBSCRIPTION")
		)
		/**
		 * Matching is an exact, case-sensitive scan: "GLOBAL" gives GLOBAL, but "global" gives
		 * UNKNOWN__.
		 */
		fun fromRawValue(rawValue: String): DiscountVariety = entries.firstOrNull {
				it.rawValue == rawValue } ?: UNKNOWN__
	}
}
