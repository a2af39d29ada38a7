// Stand-in for Mapbox Common's location types (com.mapbox.common.location), which are not served here.
package com.mapbox.common.location

class Location(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long = System.currentTimeMillis(),
)

/** A source of device locations; the stand-in supplies none of its own. */
interface LocationProvider
