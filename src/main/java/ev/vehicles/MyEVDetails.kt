/*
 * Holds a registration, an electric flag and optional vehicle data, which default to empty,
 * electric and absent.
 */
package ev.vehicles

data class MyEVDetails(
    val evRegistration: String = "",
    val isElectric: Boolean = true,
    val vehicleData: VehicleData? = null,
)
