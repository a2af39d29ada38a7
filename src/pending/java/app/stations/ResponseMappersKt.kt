package app.stations

import app.charging6.EvteRel
import app.graphql3.ChargingLocationsQuery
import i6.e_2

/**
 * Null when c() is true or no location list is present.
 */
fun e_2<ChargingLocationsQuery.ChargingLocationsData>.toStations(): List<EvteRel>? =
	if (c()) null else c?.chargingLocationsAsList?.map { it.chargingLocationMetaDataFragment.toStation() }
