/*
 * Shows the map and moves one shared viewport state from several keyed effects. The effects handle
 * the follow-puck jump, an animated follow-puck transition, and fitting the camera to the user's
 * location, a chosen search result or the route paths. Each effect runs when its keys change and
 * does nothing on null or false. Map drawing is passed to electroMapContent, which reports zoom
 * changes. Those reports, together with the animation's start and finish callbacks, decide whether
 * the centred overlay animation is shown.
 */
package app.map

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState
import com.mapbox.maps.plugin.viewport.data.DefaultViewportTransitionOptions
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions
import com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions
import navigation.LatLng
import navigation.PlaceSearchResult
import app.charging6.MapConfig
import app.charging6.MapboxSource
import app.charging6.ZoomLevel
import app.avatar2.ElectroAnimationView
import app.avatar2.R
import charger.map.toPoint
import app.routeplan.ui.PathViewState

@Composable
fun MapContainer(
  mapConfig: MapConfig,
  location: LatLng?,
  selectedResult: PlaceSearchResult?,
  mapSource: MapboxSource?,
  fallbackSource: MapboxSource?,
  isFollowingPuck: Boolean,
  isTransitioning: Boolean,
  onTransitionToFollowPuckState: () -> Unit,
  defaultLocation: LatLng,
  paths: List<PathViewState>?,
  onLocationSelected: (LatLng) -> Unit,
  onLongClick: () -> Unit,
  onRouteSelected: (String) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Written only by onCameraChanged, so its value is recomputed on camera changes, not when the
  // animation ends.
  var showElectroAnimation by remember { mutableStateOf(false) }
  // True from animation start to finish, so zooming in past the Earth level while it plays keeps
  // the overlay shown.
  var currentlyPlayingAnimation by remember { mutableStateOf(false) }

  BoxWithConstraints(
    modifier = modifier.fillMaxSize(),
    contentAlignment = Alignment.Center,
  ) {
    // One padding for all four sides, used both as screen padding and as geometry padding in every
    // overview fit.
    val pad = 40.0
    val edgePadding = EdgeInsets(pad, pad, pad, pad)

    // The builder sets only the starting camera (defaultLocation at City zoom); later changes to
    // defaultLocation do not move it.
    val viewportState =
      rememberMapViewportState {
        setCameraOptions {
          center(defaultLocation.toPoint())
          padding(edgePadding)
          zoom(ZoomLevel.City.value.toDouble())
        }
      }
    // Pitch 0 keeps the camera looking straight down while following, for both the jump and the
    // animated transition.
    val followPuckOptions = FollowPuckViewportStateOptions.Builder().pitch(0.0).build()

    LaunchedEffect(isFollowingPuck) {
      if (isFollowingPuck) {
        // A zero max duration jumps to the puck with no animated flight.
        viewportState.transitionToFollowPuckState(
          followPuckOptions,
          DefaultViewportTransitionOptions.Builder().maxDurationMs(0L).build(),
        )
      }
    }

    // Runs only when the flag changes. It must go back to false before another true starts a new
    // transition.
    LaunchedEffect(isTransitioning) {
      if (isTransitioning) {
        // Uses the default transition options, so unlike the isFollowingPuck jump this one
        // animates.
        viewportState.transitionToFollowPuckState(followPuckOptions)
        // Called after the transition call in the same coroutine, which lets the caller set
        // isTransitioning back to false as required above.
        onTransitionToFollowPuckState()
      }
    }

    LaunchedEffect(location) {
      if (location != null) {
        // Keep the lower part of the map clear so the location stays visible above overlays
        val insets = EdgeInsets(pad, pad, (maxHeight.value * 0.8f).toDouble(), pad)
        // maxZoom at the Charger level stops a single-point fit from zooming in without limit;
        // maxHeight is read here but is not a key, so a size change alone does not refit.
        viewportState.transitionToOverviewState(
          OverviewViewportStateOptions.Builder()
            .geometry(Point.fromLngLat(location.longitude, location.latitude))
            .padding(insets)
            .geometryPadding(edgePadding)
            .maxZoom(ZoomLevel.Charger.value.toDouble())
            .build(),
        )
      }
    }

    LaunchedEffect(selectedResult) {
      if (selectedResult != null) {
        // The zoom cap comes from the result's own locationLevel, so different results stop at
        // different zooms; the padding is uniform with no bottom inset.
        viewportState.transitionToOverviewState(
          OverviewViewportStateOptions.Builder()
            .geometry(
              Point.fromLngLat(
                selectedResult.latLng.longitude,
                selectedResult.latLng.latitude,
              ),
            )
            .padding(edgePadding)
            .geometryPadding(edgePadding)
            .maxZoom(selectedResult.locationLevel.value.toDouble())
            .build(),
        )
      }
    }

    LaunchedEffect(paths, mapConfig) {
      // Null or empty paths leave the camera where it is. The effect also reruns when mapConfig
      // changes, refitting the paths.
      if (!paths.isNullOrEmpty()) {
        // Same bottom inset as for the location, e.g. maxHeight 800 dp gives 640 bottom. No
        // maxZoom is set, so the camera fits every waypoint of every path.
        val insets = EdgeInsets(pad, pad, (maxHeight.value * 0.8f).toDouble(), pad)
        viewportState.transitionToOverviewState(
          OverviewViewportStateOptions.Builder()
            .geometry(
              MultiPoint.fromLngLats(
                paths.flatMap {
                  // flatMap merges the waypoints of all paths into one MultiPoint, so a single fit
                  // covers every route.
                  it.waypointCoordinates.map { coordinate ->
                    coordinate.toPoint()
                  }
                },
              ),
            )
            .padding(insets)
            .geometryPadding(edgePadding)
            .build(),
        )
      }
    }

    // The same viewportState is passed in, so camera moves made by the effects above and by the
    // map content act on one camera.
    electroMapContent(
      mapConfig = mapConfig,
      mapSource = mapSource,
      fallbackSource = fallbackSource,
      isFollowingPuck = isFollowingPuck,
      location = location,
      paths = paths,
      viewportState = viewportState,
      onLocationSelected = onLocationSelected,
      onRouteSelected = onRouteSelected,
      onLongClick = onLongClick,
      onCameraChanged = { zoom ->
        showElectroAnimation =
          (zoom < ZoomLevel.Earth.value || currentlyPlayingAnimation)
      },
    )

    // Plays once at half width, centred by the box's alignment; its callbacks set the flag that
    // onCameraChanged reads.
    if (showElectroAnimation) {
      ElectroAnimationView(
        R.raw.electro_animation,
        modifier = Modifier.fillMaxWidth(0.5f),
        iterations = 1,
        onAnimationStart = { currentlyPlayingAnimation = true },
        onAnimationFinish = { currentlyPlayingAnimation = false },
      )
    }
  }
}
