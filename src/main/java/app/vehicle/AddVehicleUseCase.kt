/*
 * Registers a vehicle, marks the cached profile as having EVs, reloads the selected vehicle and,
 * when one is found, narrows the charger filters to the new vehicle's socket types.
 */
package app.vehicle

import app.auth2.UserProfileUpdater
import app.evterel.repository.EvteRelFilterRepository
import app.model.UserProfile
import data.remote.PagedRemoteSource

class AddVehicleUseCase(
  private val addUserVehicleRepository: PagedRemoteSource,
  private val fetchUserVehicleUseCase: SelectedVehicleLoader,
  private val evteRelFiltersRepository: EvteRelFilterRepository,
  private val updateUserProfileCacheUseCase: UserProfileUpdater,
) {

  suspend fun execute(refId: Int, regNumber: String?, name: String): AddVehicleResult {
    val registerDataResultUiState = addUserVehicleRepository.fetchItems(refId, regNumber, name)

    // Any result other than Success returns Failure before the profile or the filters are touched.
    if (registerDataResultUiState != AddVehicleResult.Success) {
      return AddVehicleResult.Failure
    }

    // Past the check this value equals Success, so the final return also reports Success.
    val accessType = registerDataResultUiState

    updateUserProfileCacheUseCase.updateProfile {
      it?.withFlagsCleared()
    }

    val selectedVehicleResult = fetchUserVehicleUseCase.fetchSelectedVehicle()

    if (selectedVehicleResult is SelectedVehicleResult.Found) {
      val selectedVehicle = selectedVehicleResult.value
      // Socket types come from the entry whose refId matches the one just added; if nothing
      // matches, the filters stay unchanged.
      val socketTypes = selectedVehicle.userVehicles.find {
        it.refId == refId
      }?.socketTypes

      socketTypes?.let {
        evteRelFiltersRepository.setTypes(it.toSet())
      }

      return AddVehicleResult.Success
    }

    return accessType
  }

  /**
   * Returns a copy with hasEVs set to true, or null for a null profile.
   */
  private fun UserProfile?.withFlagsCleared(): UserProfile? {
    return this
      ?.let {
        it.copy(userStateFlags = it.userStateFlags.copy(hasEVs = true))
      }
  }
}
