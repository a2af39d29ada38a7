package app.vehicle

/** What adding a vehicle to the user's EVs gives: added, or not. */
sealed interface AddVehicleResult {
    data object Success : AddVehicleResult

    data object Failure : AddVehicleResult
}
