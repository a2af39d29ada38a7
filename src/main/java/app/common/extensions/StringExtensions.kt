/*
 * String helpers for case-insensitive lookup, upper-cased prefixes and comma splitting.
 */
package app.common.extensions

import kotlin.math.min

/**
 * Strips anything but ASCII letters and commas, so "ab c, d1" becomes "abc,d" before splitting.
 */
private val nonLetterRegex: Regex = Regex("[^a-zA-Z,]*")

fun List<String>.containsIgnoreCase(checkString: String): Boolean {
    return this.any { force -> force.equals(checkString, ignoreCase = true) }
}

/**
 * Keeps at most the first 14 characters.
 */
fun String.toUpperTruncated(): String {
    val start = substring(0, min(length, 14))
    return start.uppercase()
}

fun String.splitCommaSeparated(): List<String> {
    return this.replace(nonLetterRegex, "").split(",")
}
