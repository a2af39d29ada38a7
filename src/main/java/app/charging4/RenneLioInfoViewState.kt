/*
 * Immutable view data made of formatted strings, with optional pricing rows and an optional block
 * of session figures.
 */
package app.charging4

import app.charging6.ChargerSpeed

data class RenneLioInfoViewState(
    val title: String,
    val subtitle: String,
    val chargePointPhysicalReference: String?,
    val pricing: List<PricingInfo> = emptyList(),
    val sessionInfo: SessionInfo? = null
) {
    data class PricingInfo(val value: String, val label: String)

    data class SessionInfo(
        val chargerSpeed: ChargerSpeed,
        val speed: Item,
        val duration: Item,
        val consumption: Item,
        val approxSpend: Item,
        val stateOfCharge: Item,
        val rawStateOfCharge: Double?,
        val lastUpdated: String
    ) {
        data class Item(
            val value: String,
            val label: String,
            val infoButtonAlertId: String? = null,
            val isUpdated: Boolean
        )
    }
}
