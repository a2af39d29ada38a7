// Stand-in for Mapbox Maps' plugin registry (com.mapbox.maps.plugin.delegates), which is not served here.
package com.mapbox.maps.plugin.delegates

interface MapPluginProviderDelegate {
    fun <T> getPlugin(id: String): T?
}
