/*
 * Resolves a plug name to a connector tied to a matching connector group, and converts
 * connector-group fragments into the local ConnectorGroup model.
 */
package ev.vehicles

import app.charging.graphql.ConnectorStandardGroupsFragment
import app.charging6.SocketType
import app.common.extensions.anyMatch
import ev.vehicles.MyEVViewState.Connector
import ev.vehicles.UserVehicles.ConnectorGroup

/**
 * Picks the connector group whose name matches [plugName], falling back to the "Other" group
 * when none matches.
 */
object VehicleUtils {
fun buildPlugOption(
    connectorGroups: List<ConnectorGroup>,
    plugName: String
): Connector {
    // Both tests compare case-insensitively, so once anyMatch succeeds first cannot throw;
    // otherwise the group named Other, in any letter case, is used, or null if there is none.
    val group: UserVehicles.ConnectorGroup? = if (connectorGroups.anyMatch { plugName.matchesPlugName(it) }) {
        connectorGroups.first { plugName.equals(it.name, ignoreCase = true) }
    } else connectorGroups.firstOrNull { it.name.equals("Other", ignoreCase = true) }

    // The name stays the plug name as given rather than the group's spelling; a null group leaves
    // the id empty, and the socket type also comes from the plug name.
    return Connector(name = plugName,
        id = group?.id ?: "",
        socketType = SocketType.fromName(plugName))
}
}

private fun String.matchesPlugName(connectorGroup: ConnectorGroup): Boolean = equals(connectorGroup.name, true)

/**
 * Copies pk, id and name across field for field.
 */
fun ConnectorStandardGroupsFragment.toConnectorGroup(): UserVehicles.ConnectorGroup {
    return UserVehicles.ConnectorGroup(pk, id, name)
}
