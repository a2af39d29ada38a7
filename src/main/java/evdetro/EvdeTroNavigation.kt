package evdetro

import androidx.navigation.NavController

/**
 * Route of the My EVs graph (EvdeTroDestination and the screens it opens).
 */
const val EVDETRO_GRAPH_ROUTE = "evdetro_graph"

/**
 * The route planner (on the map) and the dashboard open My EVs here: the graph `evdeTroGraph` that MainNavigator's
 * nav host registers. A nav host without it leaves the user where they are.
 */
fun NavController.navigateToEvdeTroGraph() {
    if (graph.findNode(EVDETRO_GRAPH_ROUTE) != null) navigate(EVDETRO_GRAPH_ROUTE)
}
