/*
 * Represents a vehicle data lookup outcome: success with data, failure, or not found.
 */
package app.repository

import ev.vehicles.VehicleData

sealed class VehicleDataResult {
    data class Success(
        val vehicleData: VehicleData,
    ) : VehicleDataResult()

    data object Failed : VehicleDataResult()
    data object NotFound : VehicleDataResult()
}
