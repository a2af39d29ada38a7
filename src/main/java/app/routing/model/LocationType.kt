package app.routing.model

/**
 * Which kind of location field of the route planner: the start, the destination or a waypoint.
 */
enum class LocationType {
    CURRENTLOCATION,
    DESTINATIONLOCATION,
    WAYPOINT,
}
