package app.favourites

import app.analytics2.StringFormatter
import app.charging6.EvteRel
import app.charging6.VectorTileChargePoint
import app.charging6.format
import app.chargepoint.FormatDistanceAwayUseCase
import app.strings.TranslationKey
import charging.locations.list.EvteRelListItem

class ChargerLocationMapper(
  private val electroResources: StringFormatter,
  private val formatDistanceAwayUseCase: FormatDistanceAwayUseCase
) {
  /**
   * Converts one EvteRel into a list row; distance and max speed stay null when the source
   * value is null.
   */
  private fun mapLocation(c: EvteRel ) =
    c.run {
      EvteRelListItem(
          // We filter out address and city if they don't exist so that if only one exists we can write that
          // (without a trailing comma), and we add a comma plus a whitespace to the address if both values
          // exist to make the address more readable
          address = listOf(c.address, c.city)
              .filter { !it.isNullOrEmpty() }
              .joinToString(", "),
          availability = electroResources.format(
                  TranslationKey.CarChargerInfoAvailabilityValue,
                  c.availabilityRatio.format()
              ),
          showAvailability = c.availabilityRatio.availableCount > 0,
          distanceAway = c.distance?.let { formatDistanceAwayUseCase.format(it) },
          isFavourite = c.isFavourite,
          id = c.id,
          maxSpeedInKw = c.maxSpeedInKw?.let { electroResources.format(TranslationKey.ChargingLocationsMaxSpeed, it.toInt().toString()) },
          operatorName = c.operatorName,
          staticMapData = VectorTileChargePoint(
              c.id,
              c.latLng,
              c.ejnLocation
          ),
      )
    }

  /**
   * Keeps input order and size; empty input gives an empty list.
   */
  fun mapLocations(locations: List<EvteRel>) = locations.map{mapLocation(it)}
}
