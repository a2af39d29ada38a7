/*
 * Holds a location's integer key, its string location key and its address.
 */
package charging

data class ChargingSessionLocation(
    val pk: Int,
    val chargingLocationPk: String,
    val address: String,
)
