/*
 * Describes a route request with an optional start, optional waypoints and a required destination,
 * flattened in travel order by allPoints.
 */
package navigation

data class NavigationCoordinates(
    val isStartCurrentLocation: Boolean,
    val startPoint: NavigationPoint?,
    val destinationPoint: NavigationPoint,
    val waypoints: List<NavigationPoint>?,
) {
    /**
     * Order is start, waypoints, destination; a current-location start with waypoints [A, B] and
     * destination D gives [A, B, D], so the list is never empty.
     */
    fun allPoints(): List<NavigationPoint> = buildList {
        if (!isStartCurrentLocation) {
            startPoint?.let { add(it) }
        }
        addAll(waypoints ?: emptyList())
        add(destinationPoint)
    }
}
