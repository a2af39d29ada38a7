// Stand-in for Mapbox Search's core types (com.mapbox.search.internal.bindgen), which are not served here: the
// value types the app converts to and from, and the engine interface it holds (no engine answers).
package com.mapbox.search.internal.bindgen

import com.mapbox.geojson.Point

class LonLatBBox(val min: Point, val max: Point)

class RoutablePoint(val point: Point, val name: String)

class HttpError(val httpCode: Int, val message: String)

class Error private constructor(val typeInfo: Type, private val http: HttpError?, val message: String?) {
    enum class Type { HTTP_ERROR, NETWORK_ERROR, REQUEST_CANCELLED, INTERNAL_ERROR }

    /** The HTTP error; only for [Type.HTTP_ERROR]. */
    val httpError: HttpError get() = checkNotNull(http) { "Error is not HTTP_ERROR" }

    companion object {
        @JvmStatic fun valueOfHttpError(value: HttpError) = Error(Type.HTTP_ERROR, value, value.message)
        @JvmStatic fun valueOfNetworkError(message: String) = Error(Type.NETWORK_ERROR, null, message)
    }
}

interface SearchEngineInterface
