package app.charging6

import navigation.NavigationCoordinates

/** The route link reads whether the trip starts at the driver's own location under this name. */
val NavigationCoordinates.isStartCurrentLocationFlag: Boolean get() = isStartCurrentLocation
