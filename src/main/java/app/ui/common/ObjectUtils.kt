package app.ui.common

import java.util.Objects

/**
 * Null-safe equality and hashing helpers.
 */
object ObjectUtils {

    /**
     * Checks if two objects are equal, handling nulls.
     *
     * @param other The object to compare with.
     * @return `true` if the arguments are equal to each other and `false` otherwise.
     */
    @JvmStatic
    infix fun Any?.isEqualTo(other: Any?): Boolean {
        // Kotlin's == is null-safe: null equals only null, and otherwise equals() is called.
        return this == other
    }

    /**
     * Returns a hash code for a sequence of input values, using `Objects.hash(...)`.
     *
     * @param values The items to hash.
     * @return A hash code for the sequence of input values.
     */
    @JvmStatic
    fun hash(vararg values: Any?): Int {
        // The spread passes each value as its own element rather than one array. With no values
        // the result is 1.
        return Objects.hash(*values)
    }
}
