package routecalculator

import altavex.RoutePlanView
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.charging6.MapProvider
import app.charging6.NavigationApp
import app.common.extensions.openAppOrWeb
import app.routeplan.ui.RoutePlanViewModel
import app.torsavik.NavigationAppPicker
import kotlinx.collections.immutable.toImmutableList
import navigation.NavigationCoordinates

/**
 * The plan the planner calculated or a saved route opened: its summary and steps, save, and start,
 * which opens the route in the one installed navigation app that takes its points, or lets the
 * driver pick one. Leaving the plan (back or close) clears its paths from the map.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RoutePlanDestination(
    viewModel: RoutePlanViewModel,
    navigateBack: () -> Unit,
    closeRoutePlanner: () -> Unit,
) {
    val context = LocalContext.current
    var pickFor by remember { mutableStateOf<Pair<NavigationCoordinates, List<MapProvider>>?>(null) }
    val open: (MapProvider, NavigationCoordinates) -> Unit = { app, coordinates ->
        val url = app.buildUrlFrom(coordinates)
        context.openAppOrWeb(url, url)
    }
    RoutePlanView(
        viewModel = viewModel,
        toggleSaveRoute = viewModel::toggleSavedRoute,
        onStartRoute = { coordinates ->
            val apps = viewModel.getInstalledNavigationApps(coordinates)
            apps.singleOrNull()?.let { open(it, coordinates) } ?: run { pickFor = coordinates to apps }
        },
        closeRoutePlanner = {
            viewModel.refreshMapLayers()
            closeRoutePlanner()
        },
        navigateBack = {
            viewModel.refreshMapLayers()
            navigateBack()
        },
    )
    pickFor?.let { (coordinates, apps) ->
        ModalBottomSheet(onDismissRequest = { pickFor = null }) {
            NavigationAppPicker(apps.map { NavigationApp.valueOf(it.name) }.toImmutableList(), openApp = { app ->
                open(MapProvider.valueOf(app.name), coordinates)
                pickFor = null
            })
        }
    }
}
