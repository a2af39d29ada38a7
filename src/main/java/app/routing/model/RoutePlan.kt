package app.routing.model

/**
 * A planned route as route.data.RouteRepository maps it from the plan response: its status, the
 * plan id, the mapped sections (null when the response has no path indices) and whether it was
 * loaded as a saved route.
 */
data class RoutePlan(
    val status: RoutePlanStatus,
    val result: List<Route>?,
    val planId: String,
    val isSaved: Boolean = false,
) {
    /** The routes of the plan as the planner's screens read them, and whether it is a saved route. */
    val sortedRoutes: List<Route>? get() = result
    val isSavedRoute: Boolean get() = isSaved

    /** Matched by name against the upper-cased status the server sends. */
    enum class RoutePlanStatus {
        OK,
        ERROR,
        INVALID,
        NOTFOUND,
        ADDRESS_NOT_FOUND,
        ADDRESS_DIFFERENT_REGIONS,
        ROUTE_PLANNING_VEHICLE_NOT_SUPPORTED,
    }

    /** Positions of latitude, longitude and state of charge within each path point. */
    data class PathIndices(
        val lat: Int,
        val lon: Int,
        val socPerc: Int,
    ) {
        val latitudeIndex: Int get() = lat
        val longitudeIndex: Int get() = lon
    }

    data class Route(
        val steps: List<RouteStep>,
        val isValidRoute: Boolean,
        val totalDist: Int,
        val totalChargeDuration: Int,
        val totalDriveDuration: Int,
        val totalEnergyUsed: Double?,
        val averageConsumption: Double?,
    ) {
        val totalDistance: Int get() = totalDist
    }

    data class RouteStep(
        val name: String,
        val lat: Double,
        val lon: Double,
        val isCharger: Boolean,
        val isWaypoint: Boolean,
        val waypointIdx: Int?,
        val chargeDuration: Int?,
        val departurePerc: Int,
        val driveDist: Int?,
        val driveDuration: Int?,
        val arrivalPerc: Int,
        val path: List<Any>?,
        val pathIndices: PathIndices,
        val charger: RouteCharger?,
    ) {
        val latitude: Double get() = lat
        val longitude: Double get() = lon
        val driveDistance: Int? get() = driveDist
    }

    data class RouteCharger(
        val ejnChargingLocationId: String?,
        val ecoChargingLocationId: String?,
        val networkName: String,
        val locationId: String,
    )
}
