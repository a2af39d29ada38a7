/*
 * Adds, lists and removes saved routes on the server, each as a flow of Result values run on the
 * io dispatcher. The two mutations do not store their responses in the normalized cache, and the
 * list query uses the network only. Each response goes to a private extractor that requires data.
 * Add and remove map it to a success flag, and the list maps it to RouteItem summaries.
 */
package app.route.sharing

import app.graphql3.AddSavedRouteMutation
import app.graphql3.GetSavedRoutesQuery
import app.graphql3.RemoveSavedRouteMutation
import app.routing.model.RouteItem
import app.session2.WebSocketRefresher
import app.util.DispatcherProvider
import com.apollographql.apollo.api.ApolloResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import com.apollographql.apollo.cache.normalized.doNotStore
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.FetchPolicy
import result.Result
import result.transformFlow

class CyriViaRemoteDataSource(
    private val juicyApolloClient: WebSocketRefresher,
    private val dispatcherProvider: DispatcherProvider
) {

    fun fetchSharedRoute(routeId: String): Flow<Result<Boolean>> {
        return juicyApolloClient
            .apolloClient
            .mutation(AddSavedRouteMutation(routeId = routeId))
            .doNotStore(true)
            .toFlow()
            .transformFlow(this::toSharedFlag)
            .flowOn(dispatcherProvider.io)
    }

    fun fetchRoutes(): Flow<Result<List<RouteItem>>> {
        return juicyApolloClient
            .apolloClient
            .query(GetSavedRoutesQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .transformFlow(this::toRouteList)
            .flowOn(dispatcherProvider.io)
    }

    fun removeRoute(routeId: String): Flow<Result<Boolean>> {
        return juicyApolloClient
            .apolloClient
            .mutation(RemoveSavedRouteMutation(routeId = routeId))
            .doNotStore(true)
            .toFlow()
            .transformFlow(this::toDeleteResult)
            .flowOn(dispatcherProvider.io)
    }

    private fun toSharedFlag(response: ApolloResponse<AddSavedRouteMutation.Data>): Boolean {
        // Throws when the reply has no data. A missing addSavedRoute payload or success value
        // reads as false.
        val sharedData = response.data!!
        return sharedData.isShared()
    }

    private fun toDeleteResult(response: ApolloResponse<RemoveSavedRouteMutation.RemoveSavedRouteMutationData>): Boolean {
        // Throws on a reply with no data, as the other extractors do. A missing payload or success
        // value reads as false.
        val deleteData = response.data!!
        return deleteData.isDeleted()
    }

    private fun toRouteList(response: ApolloResponse<GetSavedRoutesQuery.Data>): List<RouteItem> {
        val routeData = response.data!!
        return routeData.toRouteSummaries()
    }

    /**
     * Null metadata or edges give an empty list. Null edges and edges without a node are dropped,
     * so only present nodes become items.
     */
    private fun GetSavedRoutesQuery.Data.toRouteSummaries(): List<RouteItem> {
        return savedRouteMetadata
            ?.edges
            ?.filterNotNull()
            ?.mapNotNull { edge ->
                edge.node?.toRouteSummary()
            }
            ?: emptyList()
    }

    /**
     * Null waypoint names are dropped. A missing vehicle or fragment leaves vehicle null;
     * otherwise make and model are joined by one space, so make X and model Y give "X Y". Missing
     * toll or charger flags default to false.
     */
    private fun GetSavedRoutesQuery.Node.toRouteSummary(): RouteItem {
        return RouteItem(
            uuid = planUuid,
            waypoints = waypointNames?.filterNotNull() ?: emptyList(),
            startSoc = initialSocPerc,
            endSoc = arrivalSocPerc,
            driveDuration = totalDriveDuration,
            distance = totalDriveDistance,
            vehicle = vehicle?.vehicleTypeFragment?.let { "${it.vehicleMake} ${it.vehicleModel}" },
            shouldUseOnlyEjnChargers = excludeNonEjnLocations ?: false,
            shouldPassToll = allowToll ?: false
        )
    }


    private fun AddSavedRouteMutation.Data.isShared(): Boolean {
        return addSavedRoute?.success ?: false
    }

    private fun RemoveSavedRouteMutation.RemoveSavedRouteMutationData.isDeleted(): Boolean {
        return removeSavedRoute?.success ?: false
    }

}
