/*
 * Describes a saved vehicle and maps its vehicle type's plugs onto connector entries through
 * VehicleUtils.buildPlugOption.
 */
package ev.vehicles

import app.charging6.SocketType
import ev.vehicles.UserVehicles.ConnectorGroup

data class UserVehicle(
    val evRegistration: String,
    val name: String,
    val refId: Int?,
    val vehicleType: VehicleType,
    val socketTypes: List<SocketType>,
) {
    fun filterConnectorGroups(connectorGroups: List<ConnectorGroup>): List<MyEVViewState.Connector> {
        return buildList {
            // The main charge plug always comes first, and a null fast-charge plug adds nothing,
            // so the list holds one or two entries.
            add(VehicleUtils.buildPlugOption(connectorGroups, vehicleType.chargePlug))
            vehicleType.fastchargePlug
                ?.let {
                    add(VehicleUtils.buildPlugOption(connectorGroups, it))
                }
        }
    }
}
