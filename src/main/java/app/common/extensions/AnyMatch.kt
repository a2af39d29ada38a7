package app.common.extensions

/** True when at least one element satisfies [predicate]. */
fun <T> Iterable<T>.anyMatch(predicate: (T) -> Boolean): Boolean = any(predicate)
