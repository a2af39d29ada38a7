package evdetro

import androidx.navigation.NavController

/**
 * Route of the My EVs graph (EvdeTroDestination and the screens it opens).
 */
const val EVDETRO_GRAPH_ROUTE = "evdetro_graph"

/**
 * The map, the route planner and the dashboard open My EVs here. The first commit builds no graph under this
 * route, so until a nav host registers one the call leaves the user where they are.
 */
fun NavController.navigateToEvdeTroGraph() {
    if (graph.findNode(EVDETRO_GRAPH_ROUTE) != null) navigate(EVDETRO_GRAPH_ROUTE)
}
