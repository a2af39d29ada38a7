/*
 * Carries a vehicle type's battery, charging, range and identity fields, and derives a display
 * model name from the model plus the version.
 */
package ev.vehicles

data class VehicleType(
    val availabilityDateFrom: String?,
    val availabilityDateTo: String?,
    val batteryCapacityUsable: Double?,
    val batteryCapacityFull: Double,
    val chargePlug: String,
    val chargeStandardPower: Double,
    val fastchargePlug: String?,
    val fastchargePowerMax: Int?,
    val octoEvDbId: Int,
    val rangeReal: Int,
    val rangeRealMiles: Int?,
    val vehicleMake: String,
    val vehicleModel: String,
    val vehicleModelVersion: String?,
    val pk: Int?,
    val isHybrid: Boolean
) {
    /**
     * Joins with a space when a version exists, so model "Alpha" with version "Long Range" gives
     * "Alpha Long Range"; a null version leaves just the model.
     */
    val fullVehicleModel: String
        get() = if (vehicleModelVersion != null) "$vehicleModel $vehicleModelVersion" else vehicleModel
}
