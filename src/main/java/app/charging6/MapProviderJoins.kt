package app.charging6

import navigation.NavigationCoordinates

/** isStartCurrentLocation, as the navigation apps' route links read it. */
internal val NavigationCoordinates.isStartCurrentLocationFlag: Boolean get() = isStartCurrentLocation
