package app.routing.source

import app.profile.PersonalInfo
import datasource.FetchPolicySource
import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * The signed-in user's personal info, as [FetchPolicySource] reads it (cache, then network).
 */
class RouteRepositoryWrapper(private val dataSource: FetchPolicySource) {
    @Suppress("UNCHECKED_CAST")
    fun getRoutes(): Flow<Result<PersonalInfo>> = dataSource.source as Flow<Result<PersonalInfo>>
}
