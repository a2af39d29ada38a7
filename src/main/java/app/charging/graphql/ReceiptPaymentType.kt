/*
 * Immutable data for a receipt fragment: the charging period as two Instants, the energy used as a
 * BigDecimal, and a nested operator and location, where only operator pk and logo and the location
 * address may be null.
 */
package app.charging.graphql


import com.apollographql.apollo.api.Fragment
import kotlinx.datetime.Instant
import app.data.latlng.Coordinates
import java.math.BigDecimal
data class ReceiptPaymentType(
    val writtenOff: Boolean,
    val periodStart: Instant,
    val periodEnd: Instant,
    val operator: Operator,
    val kwhUsed: BigDecimal,
    val includesDiscount: Boolean,
    val location: Location
) : Fragment.Data {
    data class Operator(val pk: Int?, val logoDark: String?)
    data class Location(
        val address: String?,
        val coordinates: Coordinates,
        val chargingLocationPk: String,
        val __typename: String
    )
}
