// Stand-in for Mapbox Maps' map events (com.mapbox.maps), which are not served here. The stand-in map emits
// MapLoaded and StyleLoaded when a style is loaded; the other types are there for the code that maps them.
package com.mapbox.maps

import java.util.Date

class EventTimeInterval(val begin: Date, val end: Date)

enum class MapLoadingErrorType { STYLE, SPRITE, SOURCE, TILE, GLYPHS }
enum class RenderModeType { PARTIAL, FULL }
enum class SourceDataType { METADATA, TILE }
enum class StyleDataLoadedType { STYLE, SPRITE, SOURCES }

class MapIdle(val timestamp: Date)
class CameraChanged(val cameraState: CameraState, val timestamp: Date)
class MapLoaded(val timeInterval: EventTimeInterval)
class MapLoadingError(
    val type: MapLoadingErrorType,
    val message: String,
    val sourceId: String?,
    val tileId: CanonicalTileID?,
    val timestamp: Date,
)
class RenderFrameStarted(val timestamp: Date)
class RenderFrameFinished(
    val renderMode: RenderModeType,
    val needsRepaint: Boolean,
    val placementChanged: Boolean,
    val timeInterval: EventTimeInterval,
)
class SourceAdded(val sourceId: String, val timestamp: Date)
class SourceDataLoaded(
    val sourceId: String,
    val type: SourceDataType,
    val loaded: Boolean?,
    val tileId: CanonicalTileID?,
    val timeInterval: EventTimeInterval,
)
class SourceRemoved(val sourceId: String, val timestamp: Date)
class StyleDataLoaded(val type: StyleDataLoadedType, val timeInterval: EventTimeInterval)
class StyleImageMissing(val imageId: String, val timestamp: Date)
class StyleImageRemoveUnused(val imageId: String, val timestamp: Date)
class StyleLoaded(val timeInterval: EventTimeInterval)

fun interface MapLoadedCallback {
    fun run(mapLoaded: MapLoaded)
}

fun interface StyleLoadedCallback {
    fun run(styleLoaded: StyleLoaded)
}

fun interface CameraChangedCallback {
    fun run(cameraChanged: CameraChanged)
}

fun interface QueryRenderedFeaturesCallback {
    fun run(features: com.mapbox.bindgen.Expected<String, List<QueriedRenderedFeature>>)
}
