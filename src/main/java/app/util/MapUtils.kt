package app.util

/**
 * Map helpers for payloads read from JSON.
 */
object MapUtils {
    /**
     * The map without its null values.
     */
    fun normalize(map: Map<String, Any?>): Map<String, Any> =
        buildMap { map.forEach { (key, value) -> if (value != null) put(key, value) } }
}
