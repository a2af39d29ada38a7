/*
 * Stores a chosen charge point index and removes the most relevant active charging session, but
 * only when a charging location is selected in at least one of two repositories.
 */
package app.favourites

import app.chargers.RecentlyViewedViewModel
import app.charging.ChargingSessionRepository
import app.charging.IntegerStore
import app.stations.CarSelectedEvteRelId

class ChargingSessionSelector(
  private val selectedChargingLocationInfoRepository: RecentlyViewedViewModel,
  private val carSelectedChargingLocationInfoRepository: CarSelectedEvteRelId,
  private val renneLioChargePointIdRepository: IntegerStore,
  private val activeChargingSessionsRepository: ChargingSessionRepository
) {
  fun trySelectChargePoint(index: Int) : Boolean {
    // Returns false and changes nothing when neither source holds a location; either one alone is
    // enough.
    if (selectedChargingLocationInfoRepository.currentValue == null &&
      carSelectedChargingLocationInfoRepository.value == null) {
      return false
    }
    renneLioChargePointIdRepository.value = index
    activeChargingSessionsRepository.removeMostRelevantSession()
    return true
  }
}
