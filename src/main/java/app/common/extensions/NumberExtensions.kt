/*
 * Tests a Double against zero exactly, so NaN counts as non-zero.
 */
package app.common.extensions

fun Double.isNotZero(): Boolean = this != 0.0
