/*
 * A startup initializer that runs after BaseSearchSdkInitializerImpl, as its dependencies list
 * requires, then initialises SearchSdk with the application context and returns the SearchSdk
 * object.
 */
package com.mapbox.search

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.mapbox.search.base.BaseSearchSdkInitializerImpl
import searchsdk.SearchSdk

class MapboxSearchSdkInitializerImpl : Initializer<SearchSdk> {

    override fun create(context: Context): SearchSdk {
        SearchSdk.init(context.applicationContext as Application)
        return SearchSdk
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(BaseSearchSdkInitializerImpl::class.java)
}
