/*
 * A Mapbox base initializer for the base search layer that delegates by returning
 * BaseSearchSdkInitializerImpl's class.
 */
package com.mapbox.search.base

import androidx.startup.Initializer
import com.mapbox.common.BaseMapboxInitializer

class BaseSearchSdkInitializer : BaseMapboxInitializer<Unit>() {

    private val implClass = BaseSearchSdkInitializerImpl::class.java

    override fun getInitializerClass(): Class<out Initializer<Unit>> = implClass
}
