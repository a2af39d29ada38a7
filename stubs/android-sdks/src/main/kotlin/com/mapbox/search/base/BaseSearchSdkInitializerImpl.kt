// Stand-in for Mapbox Search's base initialiser (com.mapbox.search.base), which is not served here: there is no
// native search engine to set up.
package com.mapbox.search.base

import android.content.Context
import androidx.startup.Initializer

class BaseSearchSdkInitializerImpl : Initializer<Unit> {
    override fun create(context: Context) {}

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
