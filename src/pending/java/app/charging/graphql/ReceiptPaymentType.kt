package app.charging.graphql

import app.data.latlng.Coordinates
import java.math.BigDecimal
import sq.h_2

/**
 * Every top-level field is required, and kwhUsed is a BigDecimal so energy amounts stay exact.
 */
data class ReceiptPaymentTypeFragment(
    val writtenOff: Boolean,
    val periodStart: h_2,
    val periodEnd: h_2,
    val operator: Operator,
    val kwhUsed: BigDecimal,
    val includesDiscount: Boolean,
    val location: Location
) : i6.H_2.a_2 {
    /**
     * Unlike the Operator in the location metadata, pk here may be null.
     */
    data class Operator(val pk: Int?, val logoDark: String?)
    data class Location(
        val address: String?,
        val coordinates: Coordinates,
        val chargingLocationPk: String,
        val __typename: String
    )
}
