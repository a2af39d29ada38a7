/*
 * Converts GraphQL charging-location metadata into the station model, folding each location's
 * connectors into one availability, a count of available connectors, a top speed tier and a
 * maximum kilowatt figure. toStation drives the others, and the two status helpers take the same
 * per-EVSE status list.
 */
package app.stations

import app.charging.graphql.ChargingLocationMetaData
import app.charging6.EvteRel
import app.charging6.ChargePointStatus
import app.charging6.ChargerSpeed as ChargeSpeed
import app.evterel.toAvailability
import app.data.latlng.toLatLngModel
import app.graphql2.ConnectorStatus
import co.touchlab.kermit.Logger

/**
 * Returns the aggregate availability for the given charge points.
 */
fun List<ConnectorStatus?>.aggregateAvailability(): ChargePointStatus {
	// Null statuses and ones that toAvailability can't map both count as NO_DATA.
	val chargerAvailabilities = map {
		if (it == null) ChargePointStatus.NO_DATA else it.toAvailability() ?: ChargePointStatus.NO_DATA
	}

	// Picks the best state present by priority, so [OCCUPIED, AVAILABLE] gives AVAILABLE, and an
	// empty list gives NO_DATA.
	return when {
		chargerAvailabilities.contains(ChargePointStatus.AVAILABLE) -> ChargePointStatus.AVAILABLE
		chargerAvailabilities.contains(ChargePointStatus.OCCUPIED) -> ChargePointStatus.OCCUPIED
		chargerAvailabilities.contains(ChargePointStatus.OUT_OF_ORDER) -> ChargePointStatus.OUT_OF_ORDER
		chargerAvailabilities.contains(ChargePointStatus.OBSTRUCTED) -> ChargePointStatus.OBSTRUCTED
		else -> ChargePointStatus.NO_DATA
	}
}

fun List<ConnectorStatus?>.countAvailability(): EvteRel.AvailabilityRatio {
	val totalChargers = this.size
	// Compares the raw status directly, so null entries count toward the total but never as
	// available.
	val availableChargers = this.count { it == ConnectorStatus.AVAILABLE }
	return EvteRel.AvailabilityRatio(totalChargers, availableChargers)
}

fun ChargingLocationMetaData.resolveSpeed(): ChargeSpeed {
	val speeds = evses?.edges.orEmpty()
		.flatMap { i -> i?.node?.connectors?.edges.orEmpty().map { it?.node?.speed } }

	if (speeds.isEmpty()) Logger.w { "Speeds empty at location: $chargingLocationPk" }

	val chargeSpeeds = speeds.filterNotNull().mapNotNull { ChargeSpeed.fromSpeed(it) }

	// Returns the fastest recognised tier; with none, including an empty list, it logs an error
	// and falls back to SLOW.
	return when {
		chargeSpeeds.contains(ChargeSpeed.ULTRA_RAPID) -> ChargeSpeed.ULTRA_RAPID
		chargeSpeeds.contains(ChargeSpeed.RAPID) -> ChargeSpeed.RAPID
		chargeSpeeds.contains(ChargeSpeed.FAST) -> ChargeSpeed.FAST
		chargeSpeeds.contains(ChargeSpeed.SLOW) -> ChargeSpeed.SLOW
		else -> {
			Logger.e { "List of charger speeds not recognised = $chargeSpeeds" }
			ChargeSpeed.SLOW
		}
	}
}

fun ChargingLocationMetaData.toStation(): EvteRel {
	// Throws if operator is null.
	val chargingOperator = operator!!

	// One status per EVSE, null where it is missing.
	val statuses = evses?.edges.orEmpty().map { it?.node?.status }

	return EvteRel(
		address = address.orEmpty().substringBefore(','),
		availability = statuses.aggregateAvailability(),
		availabilityRatio = statuses.countAvailability(),
		city = city.orEmpty(),
		distance = distance,
		isFavourite = isFavourite ?: false,
		ejnLocation = isEjnLocation,
		id = chargingLocationPk,
		latLng = coordinates.toLatLngModel(),
		speed = resolveSpeed(),
		operatorName = chargingOperator.name.orEmpty(),
		maxSpeedInKw = evses?.edges.orEmpty()
			.flatMap { c ->
				c?.node?.connectors?.edges.orEmpty().mapNotNull { d -> d?.node?.kilowatts }
			}.maxOrNull()
	)
}
