// Stand-in for OneSignal's JSON helpers (com.onesignal.common), whose SDK can't be used here (see
// com/onesignal/OneSignal.kt).
package com.onesignal.common

import org.json.JSONArray
import org.json.JSONObject

object JSONUtils {
    /** The object's entries as a map; nested objects and arrays become maps and lists, JSON null becomes null. */
    @JvmStatic
    fun toMap(json: JSONObject): Map<String, Any?> =
        json.keys().asSequence().associateWith { key -> convert(json.get(key)) }

    private fun convert(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).map { convert(value.get(it)) }
        else -> value
    }
}
