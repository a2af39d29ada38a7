/*
 * Exposes the item list from QueryRepository under three Apollo fetch policies, plus a one-shot
 * fetch, a per-id flag flow and a list of the ids the user enabled. Each observe method only
 * chooses the FetchPolicy handed to observeItems. collectIfAuthenticated checks for a user token
 * first and then collects the network-only flow on the io dispatcher, in a new CoroutineScope
 * created on each call.
 */
package app.repository.cache

import app.auth2.UserSessionChecker
import app.data.repo.QueryRepository
import app.util.DispatcherProvider
import result.collectIn
import result.Result
import experiments.DorbeLorItem
import com.apollographql.apollo.cache.normalized.FetchPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import result.map

class CacheStrategyRepository(
    private val getUserIsAuthenticatedUseCase: UserSessionChecker,
    private val dorbeLorApiService: QueryRepository,
    private val dispatcherProvider: DispatcherProvider
) {
    fun observeCacheFirst(): Flow<Result<List<DorbeLorItem>>> = dorbeLorApiService.observeItems(FetchPolicy.CacheFirst)
    fun observeCacheAndNetwork(): Flow<Result<List<DorbeLorItem>>> = dorbeLorApiService.observeItems(FetchPolicy.CacheAndNetwork)
    fun observeNetworkOnly(): Flow<Result<List<DorbeLorItem>>> = dorbeLorApiService.observeItems(FetchPolicy.NetworkOnly)

    suspend fun fetch() = dorbeLorApiService.fetchItems()

    // Starts a network-only load when the user is authenticated
    fun collectIfAuthenticated() {
        // Without a token the method returns at once and starts no load.
        if(getUserIsAuthenticatedUseCase.hasUserToken()){
            // Collecting the flow is what starts the request, and the emitted results are not
            // handed back to the caller.
            observeNetworkOnly()
                .flowOn(dispatcherProvider.io)
                .collectIn(CoroutineScope(dispatcherProvider.io))
        }
    }

    /**
     * Passes id and enabled straight to observeFlag, so the flow's meaning comes from the
     * repository.
     */
    fun flowById(id:String,enabled:Boolean): Flow<Result<Boolean>>{
        return dorbeLorApiService.observeFlag(id, enabled)
    }

    /** The ids of the labs the user has switched on, as a location shows its experimental items. */
    fun labFlow(): Flow<Result<List<String>>> =
        observeCacheFirst().map { result -> result.map { labs -> labs.filter { it.isUserEnabled }.map { it.id } } }
}
