/*
 * Describes a vehicle variant by make, model, optional version, full battery capacity, id and
 * availability date strings.
 */
package ev.vehicles

data class VehicleOption(
    val availabilityDateFrom: String?,
    val availabilityDateTo: String?,
    val batteryCapacityFull: Double,
    val octoEvDbId: Int,
    val vehicleMake: String,
    val vehicleModel: String,
    val vehicleModelVersion: String?,
) {
    /**
     * Null and empty both count as missing, so exactly one of these two flags is true.
     */
    val hasAvailabilityDate: Boolean = !availabilityDateFrom.isNullOrEmpty()
    val availabilityDateMissing: Boolean = availabilityDateFrom.isNullOrEmpty()

}
