/*
 * Looks up a registration by key through StationDetailsRepository, suspending until it returns.
 */
package data.remote

import app.repository.StationDetailsRepository

class SearchRemoteSource(private val remoteDataSource: StationDetailsRepository) {
    suspend fun fetchByKey(key: String) = remoteDataSource.lookupRegistration(key)
}
