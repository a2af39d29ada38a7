/*
 * Streams the user's vehicles from the cache and then the network, and wraps each successful
 * emission with the country feature flag for adding an EV by registration.
 */
package app.vehicle

import app.charging3.CountryFeatureFlags
import data.remote.FetchRemoteSource
import ev.vehicles.EvdeTroDisplayData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.apollographql.apollo.cache.normalized.FetchPolicy as j_2
import result.Result
import result.Results

class VehicleListUseCase(
  private val userVehiclesRepository: FetchRemoteSource,
  private val countrySpecificFeatureFlagService: CountryFeatureFlags,
) {

  fun observeVehicles(): Flow<Result<EvdeTroDisplayData>> {
    return userVehiclesRepository.observeWithPolicy(j_2.CacheAndNetwork)
      .map { result ->
        when {
          result.isSuccess() -> {
            val evdeTro = result.getOrThrow()

            // The flag is read again on every successful emission, so a later cached or network
            // update picks up any change in it.
            val isAddVehicleByRegEnabled = countrySpecificFeatureFlagService.isAddEvByRegistrationEnabled()

            Results.success(
              EvdeTroDisplayData(
                vehicles = evdeTro,
                addEVEnabled = isAddVehicleByRegEnabled
              )
            )
          }

          // Failure and loading pass through unchanged apart from their payload type.
          result.isFailure() -> Results.failure(result.getException())

          else -> Results.loading()
        }
      }
  }
}
