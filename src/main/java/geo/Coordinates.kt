package geo

/** A position as the location detail names it. */
typealias Coordinates = navigation.LatLng
