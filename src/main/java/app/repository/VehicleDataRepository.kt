/*
 * Runs a single user-vehicles GraphQL query through an Apollo client and resolves responses into
 * vehicle domain objects with a DateTimeCalculator. observeVehicleData streams results under a
 * caller-chosen fetch policy, wrapped as result values on the IO dispatcher. fetchVehicleData
 * makes one network-only request and extracts availability. observeCachedVehicleData streams
 * cache-first responses, silently dropping any without data.
 */
package app.repository

import app.graphql3.UserVehiclesQuery
import app.presentation.format.DateTimeCalculator
import app.util.DispatcherProvider
import ev.vehicles.UserVehicles
import app.session2.WebSocketRefresher
import com.apollographql.apollo.api.ApolloResponse as e_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import com.apollographql.apollo.cache.normalized.FetchPolicy as j_2
import com.apollographql.apollo.cache.normalized.fetchPolicy
import result.awaitTransformed
import result.transformFlow

class VehicleDataRepository(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider,
    private val dateTimeCalculator: DateTimeCalculator,
) {

    /**
     * Created once and reused by every call.
     */
    private val query = UserVehiclesQuery()

    fun observeVehicleData(
        fetchPolicy: j_2,
    ): Flow<result.Result<UserVehicles>> {
        // flowOn moves the query collection and mapping upstream onto the IO dispatcher, while the
        // caller collects on its own context.
        return juicyApolloClient.apolloClient.query(query)
            .fetchPolicy(fetchPolicy)
            .toFlow()
            .transformFlow{
                mapVehicleData(it)
            }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * Returns null when the transformed result holds no value.
     */
    suspend fun fetchVehicleData(): Availability? {
        return juicyApolloClient.apolloClient.query(query)
            .fetchPolicy(j_2.NetworkOnly)
            .awaitTransformed { mapFetchResult(it) }
            .getOrNull()
    }

    fun observeCachedVehicleData(): Flow<UserVehicles> =
        VehicleDataFlow(
            juicyApolloClient.apolloClient.query(query)
                .fetchPolicy(j_2.CacheFirst)
                .toFlow(),
        )

    /**
     * Requires a response with data: the !! throws when data is null.
     */
    private fun mapVehicleData(
        it: e_2<UserVehiclesQuery.UserVehiclesData>,
    ): UserVehicles =
        it.data!!
            .resolve(dateTimeCalculator)

    private fun mapFetchResult(
        it: e_2<UserVehiclesQuery.UserVehiclesData>,
    ): Availability? =
        it.resolveAvailability(dateTimeCalculator)

    /**
     * Each collect subscribes to the source again, wrapping the downstream collector so every
     * response is mapped before reaching it.
     */
    private inner class VehicleDataFlow(
        private val source: Flow<e_2<UserVehiclesQuery.UserVehiclesData>>,
    ) : Flow<UserVehicles> {
        override suspend fun collect(collector: FlowCollector<UserVehicles>) =
            source.collect(MappingCollector(collector))

        private inner class MappingCollector(
            private val downstream: FlowCollector<UserVehicles>,
        ) : FlowCollector<e_2<UserVehiclesQuery.UserVehiclesData>> {
            // Responses whose data is null are skipped, so the collector receives only resolved
            // vehicles and no error signal.
            override suspend fun emit(value: e_2<UserVehiclesQuery.UserVehiclesData>) {
                val userVehicles = value.data?.resolve(dateTimeCalculator)
                if (userVehicles != null) {
                    downstream.emit(userVehicles)
                }
            }
        }
    }
}
