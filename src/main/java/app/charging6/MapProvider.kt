/*
 * Builds a directions web URL for one of two map providers from an optional origin, ordered stops
 * and a destination. buildUrlFrom reduces NavigationCoordinates to LatLng values. buildUrl then
 * takes the ordered key/value pairs from the provider's builder in the companion, drops pairs
 * whose value is null and joins the rest after the provider's prefix.
 */
package app.charging6

import navigation.LatLng
import navigation.NavigationCoordinates

enum class MapProvider(
    private val urlPrefix: String,
    val packageName: String?,
    val uriScheme: String,
    val maxWaypoints: Int
) {
    APPLE_MAPS(
        urlPrefix = "https://maps.apple.com/?",
        packageName = null,
        uriScheme = "maps://",
        maxWaypoints = Int.MAX_VALUE
    ),
    GOOGLE_MAPS(
        urlPrefix = "https://www.google.com/maps/dir/?",
        packageName = "com.google.android.apps.maps",
        uriScheme = "comgooglemaps://",
        maxWaypoints = 9
    );

    private fun buildRouteParams(
        origin: LatLng?,
        waypoints: List<LatLng>,
        destination: LatLng
    ): List<Pair<String, String?>> {
        return when (this) {
            APPLE_MAPS -> buildAppleParams(origin, waypoints, destination)
            GOOGLE_MAPS -> buildGoogleParams(origin, waypoints, destination)
        }
    }

    /**
     * Example for APPLE_MAPS with no origin, one stop A and destination B: the pairs saddr=null,
     * daddr=A and daddr=B give the prefix followed by daddr=A&daddr=B, with each coordinate
     * written as latitude,longitude.
     */
    fun buildUrl(origin: LatLng?, waypoints: List<LatLng>, destination: LatLng): String {
        return buildRouteParams(origin, waypoints, destination)
            .filter { (_, value) -> value != null }
            .joinToString(
                separator = "&",
                prefix = urlPrefix,
            ) { (key, value) -> "$key=$value" }
    }

    fun buildUrlFrom(navigationCoordinates: NavigationCoordinates): String {
        // Starting at the current location ignores the stored start point and leaves origin null,
        // so no origin key is sent. A missing start point does the same.
        val origin: LatLng? = if (navigationCoordinates.isStartCurrentLocationFlag) null
        else navigationCoordinates.startPoint?.coordinates

        // A null waypoint list means no stops.
        val waypoints: List<LatLng> = navigationCoordinates.waypoints?.map { it.coordinates }
            ?: emptyList()

        val destination: LatLng = navigationCoordinates.destinationPoint.coordinates

        return buildUrl(origin, waypoints, destination)
    }

    companion object {

        private fun buildAppleParams(
            origin: LatLng?,
            waypoints: List<LatLng>,
            destination: LatLng
        ): List<Pair<String, String?>> {
            val params = mutableListOf<Pair<String, String?>>()

            // Apple Maps repeats daddr once per stop in travel order and ends with the
            // destination.
            params.add("saddr" to origin?.let { it.formatCoordinate() })

            waypoints.forEach { stop ->
                params.add("daddr" to stop.formatCoordinate())
            }

            params.add("daddr" to destination.formatCoordinate())

            return params.toList()
        }

        private fun buildGoogleParams(
            origin: LatLng?,
            waypoints: List<LatLng>,
            destination: LatLng
        ): List<Pair<String, String?>> {
            // Google Maps puts all stops in one waypoints value joined by |. With no stops this is
            // an empty string, which is kept because only null values are dropped.
            val waypointsStr: String = waypoints
                .map { it.formatCoordinate() }
                .joinToString("|")

            val params = mutableListOf<Pair<String, String?>>().apply {
                add("api" to "1")
                add("origin" to origin?.let { it.formatCoordinate() })
                add("destination" to destination.formatCoordinate())
                add("travelmode" to "driving")
                add("waypoints" to waypointsStr)
            }

            return params
        }
    }
}
