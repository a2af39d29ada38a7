/*
 * Reloads both form repositories, waits a second, refreshes the user profile, then refreshes the
 * vehicle source and maps its availability to Found or None.
 */
package app.vehicle

import app.auth2.UserProfileLoader
import app.forms.EvDetailsForm
import app.forms.RegistrationForm
import app.repository.Availability
import data.remote.FetchRemoteSource
import kotlinx.coroutines.delay

class SelectedVehicleLoader(
  private val userVehiclesRepository: FetchRemoteSource,
  private val myEVRegistrationRepository: RegistrationForm,
  private val selectedEVOptionsRepository: EvDetailsForm,
  private val getUserProfileUseCase: UserProfileLoader
) {

  suspend fun fetchSelectedVehicle(): SelectedVehicleResult {

    myEVRegistrationRepository.load()

    selectedEVOptionsRepository.load()

    // The one-second pause runs before the profile fetch, so it delays every caller, including
    // AddVehicleUseCase.
    delay(1000)

    // Fetch and sync profile
    getUserProfileUseCase.fetchUserProfile(true)

    val value = userVehiclesRepository.refresh()

    return when (value) {
      is Availability.Available -> {
        SelectedVehicleResult.Found(value.value)
      }

      Availability.Unavailable -> {
        SelectedVehicleResult.None
      }

      // A null refresh result is treated the same as Unavailable.
      null -> {
        SelectedVehicleResult.None
      }
    }
  }
}
