/*
 * Converts Mapbox map event objects into the app's own event models, turning Date values into
 * epoch milliseconds via getTime. Events with a single timestamp copy the same millisecond value
 * into both timestamp and time. Events with a time interval put its begin in timestamp and its end
 * in time. SDK enums are mapped to app enums by constant name. Canonical tile ids become TileId
 * values.
 */
package map.events

import com.mapbox.maps.CameraChanged
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.MapIdle
import com.mapbox.maps.MapLoaded
import com.mapbox.maps.MapLoadingError
import com.mapbox.maps.RenderFrameFinished
import com.mapbox.maps.RenderFrameStarted
import com.mapbox.maps.SourceAdded
import com.mapbox.maps.SourceDataLoaded
import com.mapbox.maps.SourceRemoved
import com.mapbox.maps.StyleDataLoaded
import com.mapbox.maps.StyleImageMissing
import com.mapbox.maps.StyleImageRemoveUnused
import com.mapbox.maps.StyleLoaded
import map.events.model.CameraChangedEvent
import map.events.model.MapIdleEvent
import map.events.model.MapLoadedEvent
import map.events.model.MapLoadingErrorEvent
import map.events.model.RenderFrameFinishedEvent
import map.events.model.RenderFrameStartedEvent
import map.events.model.SourceAddedEvent
import map.events.model.SourceDataLoadedEvent
import map.events.model.SourceRemovedEvent
import map.events.model.StyleDataLoadedEvent
import map.events.model.StyleImageMissingEvent
import map.events.model.StyleImageRemoveUnusedEvent
import map.events.model.StyleLoadedEvent
import map.events.types.MapLoadingErrorType
import map.events.types.RenderMode
import map.events.types.SourceDataType
import map.events.types.StyleDataType
import map.events.types.TileId

/**
 * Single-instant event: timestamp and time are equal.
 */
fun MapIdle.toMapIdleEvent() = MapIdleEvent(timestamp = timestamp.time, time = timestamp.time)

fun CameraChanged.toCameraChangedEvent() =
    CameraChangedEvent(timestamp = timestamp.time, time = timestamp.time)

/**
 * Interval event: a load from 1000 to 1250 ms yields timestamp 1000 and time 1250.
 */
fun MapLoaded.toMapLoadedEvent() =
    MapLoadedEvent(timestamp = timeInterval.begin.time, time = timeInterval.end.time)

fun MapLoadingError.toMapLoadingErrorEvent() = MapLoadingErrorEvent(
    timestamp = timestamp.time,
    time = timestamp.time,
    type = type.name.let(MapLoadingErrorType::valueOf),
    message = message,
    sourceId = sourceId,
    tileId = tileId?.toTileIdentifier(),
)

fun RenderFrameFinished.toRenderFrameFinishedEvent() = RenderFrameFinishedEvent(
    timestamp = timeInterval.begin.time,
    time = timeInterval.end.time,
    renderMode = renderMode.name.let(RenderMode::valueOf),
    needsRepaint = needsRepaint,
    placementChanged = placementChanged,
)

fun RenderFrameStarted.toRenderFrameStartedEvent() =
    RenderFrameStartedEvent(timestamp = timestamp.time, time = timestamp.time)

fun SourceAdded.toSourceAddedEvent() =
    SourceAddedEvent(timestamp = timestamp.time, time = timestamp.time, sourceId = sourceId)

fun SourceDataLoaded.toSourceDataLoadedEvent() = SourceDataLoadedEvent(
    timestamp = timeInterval.begin.time,
    time = timeInterval.end.time,
    sourceId = sourceId,
    type = type.name.let(SourceDataType::valueOf),
    loaded = loaded,
    tileId = tileId?.toTileIdentifier(),
)

fun SourceRemoved.toSourceRemovedEvent() =
    SourceRemovedEvent(timestamp = timestamp.time, time = timestamp.time, sourceId = sourceId)

fun StyleDataLoaded.toStyleDataLoadedEvent() = StyleDataLoadedEvent(
    timestamp = timeInterval.begin.time,
    time = timeInterval.end.time,
    type = type.name.let(StyleDataType::valueOf),
)

fun StyleImageMissing.toStyleImageMissingEvent() =
    StyleImageMissingEvent(timestamp = timestamp.time, time = timestamp.time, imageId = imageId)

fun StyleImageRemoveUnused.toStyleImageRemoveUnusedEvent() =
    StyleImageRemoveUnusedEvent(timestamp = timestamp.time, time = timestamp.time, imageId = imageId)

fun StyleLoaded.toStyleLoadedEvent() =
    StyleLoadedEvent(timestamp = timeInterval.begin.time, time = timeInterval.end.time)

/**
 * Keeps the z, x, y order of the canonical tile id.
 */
fun CanonicalTileID.toTileIdentifier() = TileId(z, x, y)
