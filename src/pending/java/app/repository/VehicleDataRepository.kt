package app.repository

import app.graphql3.UserVehiclesQuery
import app.presentation.format.DateTimeCalculator
import app.util.DispatcherProvider
import ev.vehicles.UserVehicles
import h6.b_2
import i6.e_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import o6.g
import o6.j_2
import o6.z
import result.awaitTransformed
import result.transformFlow

class VehicleDataRepository(
    private val apolloClient: b_2,
    private val dispatcherProvider: DispatcherProvider,
    private val dateTimeCalculator: DateTimeCalculator,
) {

    /**
     * One query instance is shared by the observe, fetch and cached paths.
     */
    private val query = UserVehiclesQuery()

    fun observeVehicleData(
        fetchPolicy: j_2,
    ): Flow<UserVehicles> {
        return apolloClient.s(query)
            .g(fetchPolicy)
            .h()
            .transformFlow{
                mapVehicleData(it)
            }
            .flowOn(dispatcherProvider.io)
    }

    /**
     * Returns null when the mapped availability is null and also via getOrNull.
     */
    suspend fun fetchVehicleData(): Availability? {
        return apolloClient.s(query)
            .g(j_2.NetworkOnly)
            .awaitTransformed { mapFetchResult(it) }
            .getOrNull()
    }

    fun observeCachedVehicleData(): Flow<UserVehicles> =
        VehicleDataFlow(
            apolloClient.s(query)
                .g(j_2.CacheFirst)
                .z(),
        )

    private fun mapVehicleData(
        it: e_2<UserVehiclesQuery.Data>,
    ): UserVehicles? =
        it.c!!
            .resolve(dateTimeCalculator)

    private fun mapFetchResult(
        it: e_2<UserVehiclesQuery.Data>,
    ): Availability? =
        it.resolveAvailability(dateTimeCalculator)

    /**
     * Cold wrapper: each collect starts a new collection of source and maps its elements.
     */
    private inner class VehicleDataFlow(
        private val source: Flow<e_2<UserVehiclesQuery.Data>>,
    ) : Flow<UserVehicles> {
        override suspend fun collect(collector: FlowCollector<UserVehicles>) =
            source.collect(MappingCollector(collector))

        private inner class MappingCollector(
            private val downstream: FlowCollector<UserVehicles>,
        ) : FlowCollector<e_2<UserVehiclesQuery.Data>> {
            override suspend fun emit(value: e_2<UserVehiclesQuery.Data>) {
                // Elements with a null c, or that resolve to null, are dropped, so downstream only
                // ever receives non-null UserVehicles.
                val userVehicles = value.c?.resolve(dateTimeCalculator)
                if (userVehicles != null) {
                    downstream.emit(userVehicles)
                }
            }
        }
    }
}
