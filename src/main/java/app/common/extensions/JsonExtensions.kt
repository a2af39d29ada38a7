/*
 * Reads an optional string field, so a missing key or a JSON null gives null.
 */
package app.common.extensions

import org.json.JSONObject

fun JSONObject.getStringOrNull(name: String): String? {
    return if (this.has(name) && !this.isNull(name)) {
        this.getString(name)
    } else {
        null
    }
}
