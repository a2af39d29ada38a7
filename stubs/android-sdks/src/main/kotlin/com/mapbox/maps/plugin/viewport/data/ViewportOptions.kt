// Stand-in for Mapbox Maps' viewport plugin options (com.mapbox.maps.plugin.viewport.data), which are not
// served here.
package com.mapbox.maps.plugin.viewport.data

import com.mapbox.geojson.Geometry
import com.mapbox.maps.EdgeInsets

class FollowPuckViewportStateOptions private constructor(
    val zoom: Double?,
    val pitch: Double?,
    val padding: EdgeInsets?,
) {
    /**
     * Unlike the Mapbox builder, this one has no bearing option; only zoom, pitch and padding are
     * kept.
     */
    class Builder {
        private var zoom: Double? = DEFAULT_ZOOM
        private var pitch: Double? = DEFAULT_PITCH
        private var padding: EdgeInsets? = null

        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun build() = FollowPuckViewportStateOptions(zoom, pitch, padding)
    }

    private companion object {
        const val DEFAULT_ZOOM = 16.35
        const val DEFAULT_PITCH = 45.0
    }
}

class OverviewViewportStateOptions private constructor(
    val geometry: Geometry,
    val padding: EdgeInsets,
    val geometryPadding: EdgeInsets,
    val maxZoom: Double?,
) {
    /**
     * Unlike the Mapbox builder, this one has no bearing or pitch option.
     */
    class Builder {
        private var geometry: Geometry? = null
        private var padding = EdgeInsets(0.0, 0.0, 0.0, 0.0)
        private var geometryPadding = EdgeInsets(0.0, 0.0, 0.0, 0.0)
        private var maxZoom: Double? = null

        fun geometry(geometry: Geometry) = apply { this.geometry = geometry }
        fun padding(padding: EdgeInsets) = apply { this.padding = padding }
        fun geometryPadding(geometryPadding: EdgeInsets) = apply { this.geometryPadding = geometryPadding }
        fun maxZoom(maxZoom: Double?) = apply { this.maxZoom = maxZoom }
        fun build() = OverviewViewportStateOptions(
            requireNotNull(geometry) { "geometry must be set" }, padding, geometryPadding, maxZoom,
        )
    }
}

class DefaultViewportTransitionOptions private constructor(val maxDurationMs: Long) {
    class Builder {
        private var maxDurationMs = 3500L
        fun maxDurationMs(maxDurationMs: Long) = apply { this.maxDurationMs = maxDurationMs }
        fun build() = DefaultViewportTransitionOptions(maxDurationMs)
    }
}
