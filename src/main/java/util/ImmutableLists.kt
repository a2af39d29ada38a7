/*
 * Gives an empty ImmutableList whose element type the caller's context decides.
 */
package util

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

fun <T> emptyImmutableList(): ImmutableList<T> = persistentListOf()
