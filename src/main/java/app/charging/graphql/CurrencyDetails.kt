package app.charging.graphql

/** A currency as the payment selections give it: its ISO code, minor units per major unit and decimal digits. */
data class CurrencyDetails(
    val minorUnitConversion: Int,
    val isoCode: String,
    val decimalDigits: Int,
)
