/*
 * Pairs the user's vehicles with a flag that says whether adding an EV is enabled.
 */
package ev.vehicles

data class EvdeTroDisplayData(
    val vehicles: UserVehicles,
    val addEVEnabled: Boolean,
)
