package app.graphql2

import i6.W_2

/**
 * Only destinations and vehicleId must be given; every other field defaults to W_2.a_2.b.
 */
data class RoutePlanInput(
	val destinations: List<*>,
	val vehicleId: Int,
	val pathSteps: W_2<*> = W_2.a_2.b,
	val pathPolyline: W_2<*> = W_2.a_2.b,
	val fastChargers: W_2<*> = W_2.a_2.b,
	val realtimeWeather: W_2<*> = W_2.a_2.b,
	val initialSocPerc: W_2<*> = W_2.a_2.b,
	val chargerSocPerc: W_2<*> = W_2.a_2.b,
	val chargerMaxSocPerc: W_2<*> = W_2.a_2.b,
	val arrivalSocPerc: W_2<*> = W_2.a_2.b,
	val allowFerry: W_2<*> = W_2.a_2.b,
	val allowMotorway: W_2<*> = W_2.a_2.b,
	val allowToll: W_2<*> = W_2.a_2.b,
	val allowBorder: W_2<*> = W_2.a_2.b,
	val extraWeight: W_2<*> = W_2.a_2.b,
	val findAlts: W_2<*> = W_2.a_2.b,
	val findNextChargerAlts: W_2<*> = W_2.a_2.b,
	val realtimeTraffic: W_2<*> = W_2.a_2.b,
	val realtimeChargers: W_2<*> = W_2.a_2.b,
	val excludeNonEjnLocations: W_2<*> = W_2.a_2.b,
	val planRangeKms: W_2<*> = W_2.a_2.b,
	val filterRoutes: W_2<*> = W_2.a_2.b
)
