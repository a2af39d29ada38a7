/*
 * Socket speed in kilowatts and its category, with an untyped price list.
 */
package charging

import app.charging6.ChargerSpeed

data class ChargingSessionSocket(
    val speedInKw: Int,
    val speedCategory: ChargerSpeed,
    val prices: List<*>,
)
