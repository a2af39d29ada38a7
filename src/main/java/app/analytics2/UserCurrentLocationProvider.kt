package app.analytics2

import navigation.LatLng

/** The user's current location, null while none is known. */
fun interface UserCurrentLocationProvider {
    suspend fun currentLocation(): LatLng?
}
