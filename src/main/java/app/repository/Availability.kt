package app.repository

import ev.vehicles.UserVehicles

/** The user's vehicles as a fetch found them: there, or not to be had. */
sealed interface Availability {
    data class Available(val value: UserVehicles) : Availability

    data object Unavailable : Availability
}
