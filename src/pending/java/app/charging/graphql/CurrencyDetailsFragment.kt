package app.charging.graphql

/**
 * Information about a currency
 */
data class CurrencyDetailsFragment(
    val minorUnitConversion: Int, 
    val isoCode: String, 
    val decimalDigits: Int
) : i6.H_2.a_2
