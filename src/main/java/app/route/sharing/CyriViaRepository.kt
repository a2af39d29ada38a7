/*
 * Fronts the saved-route operations. Listing, adding and removing go to CyriViaRemoteDataSource,
 * loading a full plan by id goes to RouteRepository.loadRouteById, and the selected route goes to
 * SelectedRouteIdInMemoryDataSource. No method here transforms or caches what it passes on.
 */
package app.route.sharing

import app.routing.model.RouteItem
import app.routing.model.RoutePlan
import result.Result
import kotlinx.coroutines.flow.Flow
import route.data.RouteRepository

class CyriViaRepository(
    private val cyriViaRemoteDataSource: CyriViaRemoteDataSource,
    private val routePlanningRemoteDataSource: RouteRepository,
    private val selectedRouteIdInMemoryDataSource: SelectedRouteIdInMemoryDataSource
) {

    fun fetchSharedRoute(routeId: String): Flow<Result<Boolean>> {
        return cyriViaRemoteDataSource.fetchSharedRoute(routeId)
    }

    fun fetchRoutes(): Flow<Result<List<RouteItem>>> {
        return cyriViaRemoteDataSource.fetchRoutes()
    }

    fun fetchPlannedRoute(routeId: String): Flow<Result<RoutePlan>> {
        return routePlanningRemoteDataSource.loadRouteById(routeId)
    }

    fun removeRoute(routeId: String): Flow<Result<Boolean>> {
        return cyriViaRemoteDataSource.removeRoute(routeId)
    }

    /**
     * Passes the whole RouteItem on, not only its id.
     */
    fun setSelectedRouteId(route: RouteItem) {
        selectedRouteIdInMemoryDataSource.setSelectedRoute(route)
    }
}
