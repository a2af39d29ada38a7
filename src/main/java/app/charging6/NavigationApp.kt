/*
 * Describes external navigation apps that a destination can be handed to. For each app it gives a
 * scheme, an optional package name, whether lat/lon links are supported, and a destination URI.
 * buildUri joins uriPrefix with an app-specific path that companion helpers build from the LatLng,
 * so the prefix supplies any "?" and the helper supplies only the parameters.
 */
package app.charging6

import navigation.LatLng

enum class NavigationApp {
  APPLE_MAPS,
  GOOGLE_MAPS,
  WAZE,
  SYGIC,
  MAGIC_EARTH,
  TOMTOM_GO;

  fun uriScheme(): String =
    when (this) {
      APPLE_MAPS -> "maps://"
      GOOGLE_MAPS -> "comgooglemaps://"
      WAZE -> "waze://"
      SYGIC -> "com.sygic.aura://"
      MAGIC_EARTH -> "magicearth://"
      TOMTOM_GO -> "tomtomgo://"
    }

  /**
   * APPLE_MAPS, GOOGLE_MAPS and WAZE use https prefixes, while the others use their own schemes.
   * SYGIC's prefix equals its uriScheme and has no "?", because its path is not a query.
   */
  private fun uriPrefix(): String =
    when (this) {
      APPLE_MAPS -> "https://maps.apple.com/?"
      GOOGLE_MAPS -> "https://www.google.com/maps/dir/?"
      WAZE -> "https://waze.com/ul?"
      SYGIC -> "com.sygic.aura://"
      MAGIC_EARTH -> "magicearth://?"
      TOMTOM_GO -> "tomtomgo://x-callback-url/navigate?"
    }

  fun packageName(): String? =
    when (this) {
      APPLE_MAPS,
      TOMTOM_GO
      -> null

      GOOGLE_MAPS -> "com.google.android.apps.maps"
      WAZE -> "com.waze"
      SYGIC -> "com.sygic.aura"
      MAGIC_EARTH -> "com.generalmagic.magicearth"
    }

  val supportsLatLonLink: Boolean
    get() =
      when (this) {
        APPLE_MAPS,
        WAZE,
        TOMTOM_GO
        -> true

        GOOGLE_MAPS,
        SYGIC,
        MAGIC_EARTH
        -> false
      }

  private fun buildPath(coordinates: LatLng): String =
    when (this) {
      APPLE_MAPS -> appleMapsQuery(coordinates)
      GOOGLE_MAPS -> googleMapsQuery(coordinates)
      WAZE -> wazeQuery(coordinates)
      SYGIC -> sygicQuery(coordinates)
      MAGIC_EARTH -> magicEarthQuery(coordinates)
      TOMTOM_GO -> tomTomQuery(coordinates)
    }

  fun buildUri(coordinates: LatLng): String = uriPrefix() + buildPath(coordinates)

  companion object {
    private fun appleMapsQuery(coordinates: LatLng) =
      listOf("daddr" to coordinates.formatCoordinate(), "dirflg" to "d").toQueryString()

    private fun googleMapsQuery(coordinates: LatLng) =
      listOf("api" to "1", "destination" to coordinates.formatCoordinate(), "travelmode" to "driving")
        .toQueryString()

    private fun wazeQuery(coordinates: LatLng) =
      listOf("ll" to coordinates.formatCoordinate(), "navigate" to "yes")
        .toQueryString()

    // Sygic expects "key|value" segments joined without separators
    private fun sygicQuery(coordinates: LatLng) =
      listOf("coordinate" to "${coordinates.longitude}|${coordinates.latitude}", "" to "drive")
        .filter { it.second != null }
        .map { (key, value) -> "$key|$value" }
        .joinToString("") { it }

    // Passes the raw lat and lon as separate parameters instead of using formatCoordinate, after a
    // bare drive_to flag.
    private fun magicEarthQuery(coordinates: LatLng) =
      "drive_to&" +
          listOf("lat" to coordinates.latitude.toString(), "lon" to coordinates.longitude.toString())
            .toQueryString()

    private fun tomTomQuery(coordinates: LatLng) =
      listOf("destination" to coordinates.formatCoordinate())
        .toQueryString()
  }
}
