/*
 * Groups a map style, its shown and hidden layers, and a dark-mode flag.
 */
package app.charging6

import app.model.MapStyle2

data class MapConfig(
  val mapboxStyle: MapStyle2,
  val visibleStyleLayers: List<MapboxStyleLayer>,
  val hiddenStyleLayerIds: List<String>,
  val darkMode: Boolean = false
)
