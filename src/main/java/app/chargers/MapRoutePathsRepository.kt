package app.chargers

import app.routeplan.ui.PathViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The route paths the map draws for the current route plan, and which of them is selected (its
 * index among the plan's routes).
 */
class MapRoutePathsRepository {
    private val routePaths = MutableStateFlow<List<PathViewState>>(emptyList())

    var selectedRouteIndex: Int = 0
        private set

    fun getRoutePaths(): Flow<List<PathViewState>> = routePaths.asStateFlow()

    fun observeRoutePaths(): Flow<List<PathViewState>> = getRoutePaths()

    fun setRoutePaths(paths: List<PathViewState>) {
        routePaths.value = paths
    }

    /**
     * Marks the route with this index as selected, so the drawn paths and their readers follow it.
     */
    fun setSelectedPath(index: Int) {
        selectedRouteIndex = index
        routePaths.value = routePaths.value.map { it.copy(isSelectedRoute = it.id == index) }
    }

    fun selectedPath(): PathViewState? = routePaths.value.firstOrNull { it.isSelectedRoute }

    fun clearRoutePaths() {
        selectedRouteIndex = 0
        routePaths.value = emptyList()
    }

    fun clear() = clearRoutePaths()
}
