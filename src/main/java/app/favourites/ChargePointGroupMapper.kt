/*
 * Orders charge point groups and the charge points inside each one for display, passing references
 * to sortVersionsBy as sort keys; only order and filtering change, never group contents.
 */
package app.favourites

import app.charging6.ChargePoint
import app.charging6.ChargePointGroup
import app.version.sortVersionsBy

class ChargePointGroupMapper {
  private fun chargePointKey(it: ChargePoint) =
    it.physicalReference

  private fun groupKey(it: ChargePointGroup) =
    it.groupReference ?: Int.MAX_VALUE.toString()

  private fun List<ChargePoint>.mapChargePoints() : List<ChargePoint> =
    this.sortVersionsBy { chargePointKey(it) }

  fun mapGroups(chargePointGroups: List<ChargePointGroup>) : List<ChargePointGroup> {
    // A single group skips the empty filter, so it is kept even with no charge points.
    return if (chargePointGroups.size == 1) {
      chargePointGroups.map { it.copy(
        chargePoints = it.chargePoints.mapChargePoints()
      ) }
    }
    else chargePointGroups
      .filter { it.chargePoints.any() }
      .sortVersionsBy { groupKey(it) }
      .map { it.copy(chargePoints = it.chargePoints.mapChargePoints()) }
  }
}
