/*
 * Forwards vehicle-data observation and refresh calls to VehicleDataRepository, defaulting
 * observation to the network-only fetch policy.
 */
package data.remote

import app.repository.VehicleDataRepository
import com.apollographql.apollo.cache.normalized.FetchPolicy as j_2

class FetchRemoteSource(private val remoteDataSource: VehicleDataRepository) {
    fun observeWithPolicy(fetchPolicy: j_2 = j_2.NetworkOnly) = remoteDataSource.observeVehicleData(fetchPolicy)

    suspend fun refresh() = remoteDataSource.fetchVehicleData()

    fun observeDefault() = remoteDataSource.observeCachedVehicleData()
}
