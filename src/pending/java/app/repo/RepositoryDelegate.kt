/*
 * Forwards a charge point fetch, with its access token, straight to the remote data source proxy
 * and returns its result unchanged.
 */
package app.repo

import app.remote.RemoteDataSourceProxy

class RepositoryDelegate(private val repository: RemoteDataSourceProxy) {

    suspend fun fetch(chargePointUid: String, accessToken: String): AppResult<ProductBundle?, DataSourceException> {

        return repository.fetch(chargePointUid, accessToken)
    }
}
