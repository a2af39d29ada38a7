/*
 * Groups charge points under a reference that may be null.
 */
package app.charging6

data class ChargePointGroup(
    val groupReference: String?,
    val chargePoints: List<ChargePoint>
)
