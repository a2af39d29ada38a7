/*
 * Identifies a charge point by integer key, with an optional physical reference.
 */
package charging

data class ChargingSessionChargePoint(
    val physicalReference: String?,
    val pk: Int,
)
