/*
 * Pairs charging location info with experimental items and an optional distance.
 */
package locationinfo

import app.charging6.ChargingLocationInfo

data class LocationInfo(
    val info: ChargingLocationInfo,
    val experimentalItems: List<ExperimentalChargingLocationInfoItem<out Any>>,
    val distance: Double?,
)
