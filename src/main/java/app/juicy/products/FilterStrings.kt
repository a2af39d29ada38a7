package app.juicy.products

/**
 * Parses a comma separated list and returns a set of its entries.
 */
fun parseNames(value: String): Set<String> {
    // Splitting an empty string would give one empty entry, so it maps to an empty set.
    return value.let { if (it.isNotEmpty()) it.split(",").toSet() else setOf() }
}

/**
 * Joins a set of names into a comma separated list.
 */
fun joinNames(names: Set<String>): String {
    return if (names.isNotEmpty()) names.joinToString(",") else ""
}
