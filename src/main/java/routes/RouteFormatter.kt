/*
 * Joins waypoint names with " -> "; ["A","B"] gives "A -> B", an empty list "".
 */
package routes

class RouteFormatter {
    fun formatRoute(waypoints: List<String>) = waypoints.joinToString(" -> ") { it }
}
