package app.graphql2


import com.apollographql.apollo.api.Optional
/**
 * Only destinations and vehicleId must be given; every other field defaults to Optional.Absent.
 */
data class RoutePlanInput(
	val destinations: List<*>,
	val vehicleId: Int,
	val pathSteps: Optional<*> = Optional.Absent,
	val pathPolyline: Optional<*> = Optional.Absent,
	val fastChargers: Optional<*> = Optional.Absent,
	val realtimeWeather: Optional<*> = Optional.Absent,
	val initialSocPerc: Optional<*> = Optional.Absent,
	val chargerSocPerc: Optional<*> = Optional.Absent,
	val chargerMaxSocPerc: Optional<*> = Optional.Absent,
	val arrivalSocPerc: Optional<*> = Optional.Absent,
	val allowFerry: Optional<*> = Optional.Absent,
	val allowMotorway: Optional<*> = Optional.Absent,
	val allowToll: Optional<*> = Optional.Absent,
	val allowBorder: Optional<*> = Optional.Absent,
	val extraWeight: Optional<*> = Optional.Absent,
	val findAlts: Optional<*> = Optional.Absent,
	val findNextChargerAlts: Optional<*> = Optional.Absent,
	val realtimeTraffic: Optional<*> = Optional.Absent,
	val realtimeChargers: Optional<*> = Optional.Absent,
	val excludeNonEjnLocations: Optional<*> = Optional.Absent,
	val planRangeKms: Optional<*> = Optional.Absent,
	val filterRoutes: Optional<*> = Optional.Absent
)
