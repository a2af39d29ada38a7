// Stand-in for Mapbox Common (com.mapbox.common), which is not served here: the options, initialiser base,
// logging, telemetry switch and cancel handle that the app's code calls. Nothing leaves this machine.
package com.mapbox.common

import android.content.Context
import android.util.Log
import androidx.startup.AppInitializer
import androidx.startup.Initializer

object MapboxOptions {
    /** Kept in memory; the token the code sets stays a placeholder. */
    @JvmStatic
    var accessToken: String = ""
}

/** Base of the SDKs' androidx.startup initialisers: runs the given implementation class. */
abstract class BaseMapboxInitializer<T : Any> : Initializer<T> {
    abstract fun getInitializerClass(): Class<out Initializer<T>>

    override fun create(context: Context): T =
        AppInitializer.getInstance(context).initializeComponent(getInitializerClass())

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

fun interface Cancelable {
    fun cancel()
}

object CommonSdkLog {
    private const val DEFAULT_TAG = "Mapbox"
    @JvmStatic fun logd(tag: String?, message: String) { Log.d(tag ?: DEFAULT_TAG, message) }
    @JvmStatic fun logi(tag: String?, message: String) { Log.i(tag ?: DEFAULT_TAG, message) }
    @JvmStatic fun logw(tag: String?, message: String) { Log.w(tag ?: DEFAULT_TAG, message) }
    @JvmStatic fun loge(tag: String?, message: String) { Log.e(tag ?: DEFAULT_TAG, message) }
}

fun interface TelemetryCollectionStateCallback {
    fun run(error: String?)
}

object TelemetryUtils {
    /** Only kept; no events are sent anywhere. */
    @JvmStatic
    var eventsCollectionState: Boolean = false
        private set

    @JvmStatic
    fun setEventsCollectionState(enableCollection: Boolean, callback: TelemetryCollectionStateCallback?) {
        eventsCollectionState = enableCollection
        callback?.run(null)
    }
}

/** Mapbox's events service; the stand-in sends nothing. */
interface EventsServiceInterface
