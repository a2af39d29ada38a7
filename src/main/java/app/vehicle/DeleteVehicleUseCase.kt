/*
 * Watches the deletion of one vehicle and, once it succeeds, waits a second, refreshes the user
 * profile, then switches to streaming the user's vehicle list. transformLatest cancels a running
 * wait or stream whenever the deletion flow emits again.
 */
package app.vehicle

import app.auth2.UserProfileLoader
import data.remote.FetchRemoteSource
import data.remote.IdRemoteSource
import ev.vehicles.UserVehicles
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import result.Result
import result.Results

internal class DeleteVehicleUseCase(
  private val userVehiclesRepository: FetchRemoteSource,
  private val deleteUserVehicleRepository: IdRemoteSource,
  private val getUserProfileUseCase: UserProfileLoader
) {

  fun observeVehicle(vehicleId: Int): Flow<Result<UserVehicles>> {
    return deleteUserVehicleRepository.observeItem(vehicleId)
      .transformLatest { result ->
        when {
          result.isSuccess() -> {
            val value = result.getOrThrow()

            delay(1000)

            // Fetch and sync profile
            getUserProfileUseCase.fetchUserProfile(true)

            emitAll(userVehiclesRepository.observeWithPolicy())
          }

          // Failures and loading states are forwarded as single emissions of the matching result.
          result.isFailure() -> emitAll(flowOf(Results.failure(result.getException())))

          else -> emitAll(flowOf(Results.loading()))
        }
      }
  }
}
