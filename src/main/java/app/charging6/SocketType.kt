/*
 * Turns socket type names into a fixed set of types, each with a lowercase storage key and a
 * display name. fromName lowercases its input and falls back to OTHER for unknown names, while
 * fromStorageKey matches exactly and returns null instead.
 */
package app.charging6

enum class SocketType(val storageKey: String) {
    TYPE_1("type1"),
    TYPE_2("type2"),
    CCS("ccs"),
    CHADEMO("chademo"),
    SCHUKO("schuko"),
    OTHER("other");


    val displayName: String
        get() = when (this) {
            TYPE_1 -> "Type 1"
            TYPE_2 -> "Type 2"
            CCS -> "CCS"
            CHADEMO -> "CHAdeMO"
            SCHUKO -> "schuko"
            OTHER -> "other"
        }

    companion object {

        /**
         * Keys must be lowercase because fromName lowercases before the lookup; both "ccs" and
         * "ccs supercharger" map to CCS.
         */
        private val mapper = mapOf(
            "type 1" to TYPE_1,
            "type 2" to TYPE_2,
            "ccs" to CCS,
            "ccs supercharger" to CCS,
            "chademo" to CHADEMO,
            "schuko" to SCHUKO,
            "other" to OTHER
        )

        /**
         * For example, "Type 2" gives TYPE_2, but "Type2" gives OTHER.
         */
        fun fromName(name: String): SocketType = mapper[name.lowercase()] ?: OTHER

        fun fromStorageKey(key: String): SocketType? =
            SocketType.entries.find { it.storageKey == key }
    }
}
