/*
 * Carries the chargers, map style and optional Mapbox source that one map render uses.
 */
package app.dorbetix

import app.charger.location.ChargerLocationViewState
import app.charging6.MapboxSource
import app.model.MapStyle2

data class CaldeRioRendererData(
    val chargers: List<ChargerLocationViewState>,
    val mapStyle: MapStyle2,
    val mapboxSource: MapboxSource?
)
