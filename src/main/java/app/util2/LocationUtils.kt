/*
 * Converts a platform Location into a navigation LatLng from its latitude and longitude.
 */
package app.util2

import android.location.Location
import navigation.LatLng

fun Location.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}
