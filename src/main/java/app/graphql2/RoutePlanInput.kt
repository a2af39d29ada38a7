package app.graphql2


import com.apollographql.apollo.api.Optional
/**
 * Only destinations and vehicleId must be given; every other field defaults to Optional.Absent.
 */
data class RoutePlanInput(
	val destinations: List<DestinationInput?>,
	val vehicleId: Int,
	val pathSteps: Optional<Boolean?> = Optional.Absent,
	val pathPolyline: Optional<Boolean?> = Optional.Absent,
	val fastChargers: Optional<String?> = Optional.Absent,
	val realtimeWeather: Optional<Boolean?> = Optional.Absent,
	val initialSocPerc: Optional<Int?> = Optional.Absent,
	val chargerSocPerc: Optional<Int?> = Optional.Absent,
	val chargerMaxSocPerc: Optional<Int?> = Optional.Absent,
	val arrivalSocPerc: Optional<Int?> = Optional.Absent,
	val allowFerry: Optional<Boolean?> = Optional.Absent,
	val allowMotorway: Optional<Boolean?> = Optional.Absent,
	val allowToll: Optional<Boolean?> = Optional.Absent,
	val allowBorder: Optional<Boolean?> = Optional.Absent,
	val extraWeight: Optional<Int?> = Optional.Absent,
	val findAlts: Optional<Boolean?> = Optional.Absent,
	val findNextChargerAlts: Optional<Boolean?> = Optional.Absent,
	val realtimeTraffic: Optional<Boolean?> = Optional.Absent,
	val realtimeChargers: Optional<Boolean?> = Optional.Absent,
	val excludeNonEjnLocations: Optional<Boolean?> = Optional.Absent,
	val planRangeKms: Optional<Int?> = Optional.Absent,
	val filterRoutes: Optional<Boolean?> = Optional.Absent
)
