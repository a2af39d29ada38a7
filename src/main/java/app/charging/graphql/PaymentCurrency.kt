/*
 * Holds a payment currency's names, symbols, digit and minor-unit settings, ISO code and id as
 * fragment data.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Fragment
data class PaymentCurrency(
    val name: String, val namePlural: String, val symbol: String, val nativeSymbol: String,
    val decimalDigits: Int, val minorUnitConversion: Int, val isoCode: String, val id: String
) : Fragment.Data
