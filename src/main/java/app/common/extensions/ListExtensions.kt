/*
 * Each add, insert, remove or replace works on a fresh mutable copy and returns it, leaving the
 * receiver unchanged.
 */
package app.common.extensions

fun <T> List<T>.anyMatch(predicate: (T) -> Boolean): Boolean {
    return this.any{ force -> predicate(force) }
}

fun <T> List<T>.notContains(item: T): Boolean {
    return !this.contains(item)
}

/**
 * Turns the -1 that indexOfFirst returns for no match into null, so an empty list also gives null.
 */
fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    val index = this.indexOfFirst(predicate)

    return if (index == -1) {
        null
    } else {
        index
    }
}

operator fun <T> List<T>.plus(element: T): List<T> {
    return this.toMutableList().apply { add(element) }
}

/**
 * The index may run from 0 to size; outside that range the copy's add throws
 * IndexOutOfBoundsException.
 */
fun <T> List<T>.plusAt(index: Int, element: T): List<T> {
    return this.toMutableList().apply { add(index, element) }
}

fun <T> List<T>.plusAll(items: Collection<T>): List<T> {
    return this.toMutableList().apply { addAll(items) }
}

fun <T> List<T>.removeAt(index: Int): List<T> {
    return this.toMutableList().apply { removeAt(index) }
}

fun <T> List<T>.replaceAt(index: Int, element: T): List<T> {
    return this.toMutableList().apply { set(index, element) }
}
