/*
 * Turns each vehicle into a selectable view state built from its type's id, hybrid flag, full
 * model name, make and filtered connector groups, with the final flag false.
 */
package ev.vehicles

import routecalculator.ui.SelectableEvViewState

data class UserVehicles(
    val userVehicles: List<UserVehicle>, val connectorGroups: List<ConnectorGroup>
) {
    fun buildChargeGroups(): List<SelectableEvViewState> {
        val toMyEvGroup: UserVehicle.() -> SelectableEvViewState? = {
            vehicleType.pk?.let { typeId ->
                SelectableEvViewState(
                    typeId,
                    vehicleType.isHybrid,
                    vehicleType.fullVehicleModel,
                    vehicleType.vehicleMake,
                    filterConnectorGroups(connectorGroups),
                    false
                )
            }
        }

        // A vehicle whose type pk is null yields null and is dropped, so the result may be shorter
        // than userVehicles.
        return userVehicles.mapNotNull { it.toMyEvGroup() }
    }

    data class ConnectorGroup(
        val pk: Int?,
        val id: String,
        val name: String
    )
}
