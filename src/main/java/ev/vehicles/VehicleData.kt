/*
 * Groups a make and model with their vehicle types and an optional electric flag.
 */
package ev.vehicles

data class VehicleData(
    val isElectric: Boolean?,
    val model: String,
    val make: String,
    val vehicleTypes: List<VehicleType>,
)
