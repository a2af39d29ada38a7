package app.vehicle

import ev.vehicles.UserVehicles

/** The user's vehicles after a refresh, or none when they could not be had. */
sealed interface SelectedVehicleResult {
    data class Found(val value: UserVehicles) : SelectedVehicleResult

    data object None : SelectedVehicleResult
}
