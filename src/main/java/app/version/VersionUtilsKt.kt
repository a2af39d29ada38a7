/*
 * Compares and sorts version strings by number. The runs of digits in each string become integer
 * components, and these are compared one position at a time, so "1.10" ([1, 10]) sorts after "1.9"
 * ([1, 9]).
 */
package app.version

/**
 * Returns negative, zero or positive, and [1, 2] equals [1, 2, 0] because the shorter list is
 * padded with zeros.
 */
fun List<Int>.compareVersionNumbers(other: List<Int>): Int {
    for (i in 0 until maxOf(size, other.size)) {
        // Missing components count as 0
        val aI = getOrNull(i) ?: 0
        val bI = other.getOrNull(i) ?: 0

        if (aI == bI) continue

        return aI.compareTo(bI)
    }
    return 0
}

/**
 * Empty pieces between adjacent separators fail toIntOrNull and are dropped, so "v2..3" gives [2,
 * 3]; digit runs too large for Int are dropped as well.
 */
fun String.extractVersionNumbers(): List<Int> {
    return this
        .split(Regex("[^0-9]")) // Split by any non-numeric character
        .mapNotNull { it.toIntOrNull() } // Convert to integers
}

fun <T> List<T>.sortVersionsBy(
    predicate: (T) -> String,
): List<T> {
    // Numbers are re-extracted on every comparison; sortedWith is stable, so versions that compare
    // equal keep their input order.
    val comparator = { a: T, b: T ->
        predicate(a).extractVersionNumbers().compareVersionNumbers(predicate(b).extractVersionNumbers())
    }
    return sortedWith(comparator)
}
