// Stand-in for Mapbox Maps' androidx.startup initialiser (com.mapbox.maps.loader), which is not served here:
// there is no native renderer to load, so it only marks the SDK as set up.
package com.mapbox.maps.loader

import android.content.Context
import androidx.startup.Initializer

class MapboxMapsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        initialized = true
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object {
        @JvmStatic
        var initialized: Boolean = false
            private set
    }
}
