package app.route.sharing

import app.route.model.RouteItem
import kotlinx.coroutines.flow.Flow
import route.data.RouteRepository

/**
 * Delegates saved-route calls to the sharing remote source and planned-route lookups to
 * RouteRepository. The selected route is kept in the in-memory source.
 */
class CyriViaRepository(
    private val cyriViaRemoteDataSource: CyriViaRemoteDataSource,
    private val routePlanningRemoteDataSource: RouteRepository,
    private val selectedRouteIdInMemoryDataSource: SelectedRouteIdInMemoryDataSource
) {

    fun fetchSharedRoute(routeId: String): Flow<Boolean> {
        return cyriViaRemoteDataSource.fetchSharedRoute(routeId)
    }

    fun fetchRoutes(): Flow<List<RouteItem>> {
        return cyriViaRemoteDataSource.fetchRoutes()
    }

    fun fetchPlannedRoute(routeId: String): Flow<RouteItem> {
        return routePlanningRemoteDataSource.loadRouteById(routeId)
    }

    fun removeRoute(routeId: String): Flow<Boolean> {
        return cyriViaRemoteDataSource.removeRoute(routeId)
    }

    /**
     * Hands over the whole RouteItem, not only its id.
     */
    fun setSelectedRouteId(route: RouteItem) {
        selectedRouteIdInMemoryDataSource.setSelectedRoute(route)
    }
}
