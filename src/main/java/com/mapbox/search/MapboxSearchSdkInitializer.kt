/*
 * A Mapbox base initializer whose only task is to name MapboxSearchSdkInitializerImpl as the class
 * that performs the Search SDK setup.
 */
package com.mapbox.search

import androidx.startup.Initializer
import com.mapbox.common.BaseMapboxInitializer
import searchsdk.SearchSdk

class MapboxSearchSdkInitializer : BaseMapboxInitializer<SearchSdk>() {

    private val implClass = MapboxSearchSdkInitializerImpl::class.java

    override fun getInitializerClass(): Class<out Initializer<SearchSdk>> = implClass
}
