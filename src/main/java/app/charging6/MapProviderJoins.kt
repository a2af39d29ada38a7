package app.charging6

import navigation.NavigationCoordinates

/** [MapProvider]'s name for [NavigationCoordinates.isStartCurrentLocation]. */
internal val NavigationCoordinates.isStartCurrentLocationFlag: Boolean
    get() = isStartCurrentLocation
