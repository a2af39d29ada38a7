package dashboard.mapboxattribution

import map.MapItem
import map.MapViewModel

/** The attribution view's name for the improve-the-map row. */
val MapViewModel.ViewState.improveMapboxItem: MapItem get() = improveMapbox
