package app.ui

import route.data.RouteRepository as RouteDataSource

class RouteRepository(private val remoteDataSource: RouteDataSource) {
    /**
     * Delegates directly to the data source, with no caching here.
     */
    fun getRoute(routeId: String) = remoteDataSource.loadRouteById(routeId)
}
