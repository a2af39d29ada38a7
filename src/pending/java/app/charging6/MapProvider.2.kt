package app.charging6

/**
 * A navigation app that can take a planned route: how it is recognised on each platform (its iOS
 * URL scheme and its Android package) and how many waypoints its route link takes.
 */
enum class MapProvider(
    val uriScheme: String,
    val packageName: String,
    val maxWaypoints: Int,
) {
    GOOGLE_MAPS("comgooglemaps", "com.google.android.apps.maps", 9),
}
