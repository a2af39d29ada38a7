package app.charging.graphql


import com.apollographql.apollo.api.Fragment
/**
 * Information about a currency
 */
data class CurrencyDetailsFragment(
    val minorUnitConversion: Int, 
    val isoCode: String, 
    val decimalDigits: Int
) : Fragment.Data
