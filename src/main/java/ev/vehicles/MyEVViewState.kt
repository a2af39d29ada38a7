/*
 * Display strings for one vehicle's details, with label strings beside some of the values, plus
 * its connectors.
 */
package ev.vehicles

import app.charging6.SocketType

/**
 * Extends EVViewStateBase to join that sealed hierarchy, and its nullable id lets a state exist
 * without one.
 */
data class MyEVViewState(
    val batterySizeLabel: String,
    val batterySize: String,
    val chargePlug: String,
    val evRegistration: String,
    val id: Int?,
    val make: String,
    val maxChargingSpeedLabel: String,
    val maxChargingSpeed: String,
    val model: String,
    val modelDates: String,
    val realRangeLabel: String,
    val realRange: String,
    val version: String,
    val connectorsLabel: String,
    val connectors: List<Connector>,
) : EVViewStateBase() {
    /**
     * Keeps a display name, a string id and the socket type for each connector.
     */
    data class Connector(
        val name: String,
        val id: String,
        val socketType: SocketType,
    )
}
