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
 * skipped, and a missing list holds none.
 */
fun UserVehiclesQuery.UserVehiclesData.resolve(dateTimeCalculator: DateTimeCalculator): UserVehicles {
    return UserVehicles(
        userVehicles = userVehicles?.edgeList().orEmpty().mapNotNull { it.node?.toUserVehicle(dateTimeCalculator) },
        connectorGroups = connectorStandardGroups?.edgeList().orEmpty()
            .mapNotNull { it.node?.connectorStandardGroupsFragment?.toConnectorGroup() },
    )
}

/** Available with the user's vehicles, or Unavailable when the response has no data. */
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
        vehicleType = type.toVehicleType(dateTimeCalculator),
        socketTypes = listOfNotNull(type.chargePlug, type.fastchargePlug).map { SocketType.fromName(it) },
    )
}

/** The vehicle type fragment as the EV screens read it, its availability dates normalised. */
fun app.charging.graphql.VehicleType.toVehicleType(dateTimeCalculator: DateTimeCalculator): VehicleType {
    val type = this
    return VehicleType(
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
    )
}
