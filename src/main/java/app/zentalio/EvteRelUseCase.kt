/*
 * Builds one stream of location details by merging three streams: the location itself, its
 * distance from the caller, and a list of labels. Each new value from any source reruns the merge.
 * The merge reports the first failure it finds, otherwise loading, otherwise a success that
 * carries all three values.
 */
package app.zentalio

import app.auth2.UserSessionChecker
import app.evterel.ChargerDistanceSource
import app.evterel.LocationRepository
import app.repository.cache.CacheStrategyRepository
import app.charging6.ChargingLocationInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import result.Result
import result.Results
import locationinfo.LocationInfo
import navigation.LatLng

class EvteRelUseCase(
    private val evteRelService: LocationRepository,
    private val dorbeLorHandler: CacheStrategyRepository,
    private val evteRelDistanceService: ChargerDistanceSource,
    private val getUserIsAuthenticatedUseCase: UserSessionChecker
) {
    fun observeEvteRel(
        evteRelId: String,
        currentLocation: LatLng?
    ): Flow<Result<LocationInfo>> {
        val evteRelFlow: Flow<Result<ChargingLocationInfo?>> =
            evteRelService.observeLocation(evteRelId)
        // With no current location, the distance is a one-shot success of null, so the merge never
        // waits for a distance.
        val distanceFlow = currentLocation?.let {
            evteRelDistanceService.fetchDistance(
                evteRelId,
                it
            )
        } ?: flowOf(Result.success<Double?>(null))
        // Labels are fetched only for a user with a token; otherwise an empty list is emitted
        // once.
        val chargeLabFlow = if (getUserIsAuthenticatedUseCase.hasUserToken()) {
            dorbeLorHandler.labFlow()
        } else {
            flowOf(Results.success(emptyList<String>()))
        }
        // combine waits until every flow has emitted once, then re-emits on each new value from
        // any of them.
        return combine(
            evteRelFlow,
            distanceFlow,
            chargeLabFlow
        ) { evteRelResult: Result<ChargingLocationInfo?>, distanceResult: Result<Double?>, chargeLabResult: Result<List<String>> ->
            when {
                // Failures are checked before loading, so a loading location plus a failed
                // distance yields that failure.
                evteRelResult.isFailure() -> {
                    Results.failure(
                        evteRelResult.getException()
                    )
                }

                distanceResult.isFailure() -> {
                    Results.failure(distanceResult.getException())
                }

                chargeLabResult.isFailure() -> {
                    Results.failure(chargeLabResult.getException())
                }

                evteRelResult.isLoading() -> {
                    Results.loading()
                }

                distanceResult.isLoading() -> {
                    Results.loading()
                }

                chargeLabResult.isLoading() -> {
                    Results.loading()
                }

                evteRelResult.isSuccess() && distanceResult.isSuccess() && chargeLabResult.isSuccess() -> {
                    Results.success(
                        LocationInfo(
                            evteRelResult.getOrThrow(),
                            chargeLabResult.getOrThrow(),
                            distanceResult.getOrThrow()
                        )
                    )
                }

                else -> {
                    // Reached when a Result is neither failed, loading nor success; the exception
                    // ends the combined flow.
                    throw RuntimeException("Combine case is not handled, add the extra case to the when statement")
                }
            }
        }
    }
}
