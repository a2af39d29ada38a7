/*
 * Holds fixed composable lambdas as properties of a singleton object, so each one is created once
 * and then reused wherever it is referenced. Two lambdas draw the share and delete icons, and
 * three draw nothing. The last one renders SavedRouteListItem with hard-coded state.
 */
package savedroutes

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import app.savedroute.SavedRouteViewState
import app.savedroute.SavedRouteWaypointViewState

internal object SavedRouteListItemLambdas {

    val lambda1: @Composable () -> Unit = { Icon(Icons.Filled.Share, contentDescription = null) }
    val lambda2: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = null) }
    val lambda3: @Composable () -> Unit = {}
    val lambda4: @Composable () -> Unit = {}
    val lambda5: @Composable () -> Unit = {}
    /**
     * The sample state has two waypoints, two options and a literal id, and its selection
     * callbacks do nothing.
     */
    val lambda6: @Composable () -> Unit = {
        SavedRouteListItem(
            state = SavedRouteViewState(
                id = "id",
                waypoints = listOf(
                    SavedRouteWaypointViewState("Start", "100%"),
                    SavedRouteWaypointViewState("End", "100%"),
                ),
                options = listOf("Option 1", "Option 2"),
                chargePointCount = "EV",
            ),
            removeText = "Remove",
            onStartSelected = ::onStartSelected,
            onEndSelected = ::onEndSelected,
        )
    }

    /**
     * Both handlers ignore their string argument. Referencing them as functions gives the sample
     * item fixed callbacks.
     */
    private fun onStartSelected(it: String) {
    }

    private fun onEndSelected(it: String) {
    }
}
