package app.repository

import app.charging6.SocketType
import app.graphql3.UserVehiclesQuery
import app.presentation.format.DateTimeCalculator
import com.apollographql.apollo.api.ApolloResponse
import ev.vehicles.UserVehicle
import ev.vehicles.UserVehicles
import ev.vehicles.VehicleType
import ev.vehicles.toConnectorGroup

/**
 * The user's vehicles and the connector groups from the query's data; edges without a node are
 * skipped, and null when the data holds no vehicle list.
 */
fun UserVehiclesQuery.UserVehiclesData.resolve(dateTimeCalculator: DateTimeCalculator): UserVehicles? {
    val vehicles = userVehicles ?: return null
    return UserVehicles(
        userVehicles = vehicles.edgeList().mapNotNull { it.node?.toUserVehicle(dateTimeCalculator) },
        connectorGroups = connectorStandardGroups?.edgeList().orEmpty()
            .mapNotNull { it.node?.connectorStandardGroupsFragment?.toConnectorGroup() },
    )
}

/** Available with the user's vehicles, or Unavailable when the response carries none. */
fun ApolloResponse<UserVehiclesQuery.UserVehiclesData>.resolveAvailability(
    dateTimeCalculator: DateTimeCalculator,
): Availability? =
    data?.resolve(dateTimeCalculator)?.let { Availability.Available(it) } ?: Availability.Unavailable

private fun UserVehiclesQuery.VehicleNode.toUserVehicle(dateTimeCalculator: DateTimeCalculator): UserVehicle {
    val type = vehicle.vehicleTypeFragment
    return UserVehicle(
        evRegistration = regNumber,
        name = name,
        refId = pk,
        vehicleType = VehicleType(
            availabilityDateFrom = type.availabilityDateFrom?.let { dateTimeCalculator.normalizeYearMonth(it) },
            availabilityDateTo = type.availabilityDateTo?.let { dateTimeCalculator.normalizeYearMonth(it) },
            batteryCapacityUsable = type.batteryCapacityUseable,
            batteryCapacityFull = type.batteryCapacityFull,
            chargePlug = type.chargePlug,
            chargeStandardPower = type.chargeStandardPower,
            fastchargePlug = type.fastchargePlug,
            fastchargePowerMax = type.fastchargePowerMax,
            octoEvDbId = type.octoEvDbId,
            rangeReal = type.rangeReal,
            rangeRealMiles = type.rangeRealMiles,
            vehicleMake = type.vehicleMake,
            vehicleModel = type.vehicleModel,
            vehicleModelVersion = type.vehicleModelVersion,
            pk = type.pk,
            isHybrid = type.isHybrid,
        ),
        socketTypes = listOfNotNull(type.chargePlug, type.fastchargePlug).map { SocketType.fromName(it) },
    )
}
