package app.permission

import permission.PermissionState

/** Whether the location permission state lets the app read the user's location. */
val PermissionState?.isLocationPermissionGranted: Boolean
    get() = this?.isGranted == true
