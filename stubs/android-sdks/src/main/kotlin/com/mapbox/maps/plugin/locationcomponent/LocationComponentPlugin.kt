// Stand-in for Mapbox Maps' location component plugin (com.mapbox.maps.plugin.locationcomponent), which is not
// served here: it keeps its settings; no puck is drawn.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate

class LocationComponentSettings(val enabled: Boolean, val pulsingEnabled: Boolean) {
    class Builder(var enabled: Boolean, var pulsingEnabled: Boolean) {
        fun build() = LocationComponentSettings(enabled, pulsingEnabled)
    }
}

interface LocationComponentPlugin {
    /**
     * Here enabled and pulsingEnabled are read-only, so only updateSettings changes them. Mapbox's
     * plugin also lets the app set enabled and pulsingEnabled directly.
     */
    val enabled: Boolean
    val pulsingEnabled: Boolean
    fun updateSettings(block: LocationComponentSettings.Builder.() -> Unit)
}

internal class LocationComponentPluginImpl : LocationComponentPlugin {
    private var settings = LocationComponentSettings(enabled = false, pulsingEnabled = false)

    override val enabled get() = settings.enabled
    override val pulsingEnabled get() = settings.pulsingEnabled

    override fun updateSettings(block: LocationComponentSettings.Builder.() -> Unit) {
        settings = LocationComponentSettings.Builder(settings.enabled, settings.pulsingEnabled).apply(block).build()
    }
}

val MapPluginProviderDelegate.location: LocationComponentPlugin
    get() = getPlugin(MapView.MAPBOX_LOCATION_COMPONENT_PLUGIN_ID)!!
