/*
 * Sealed base for input view states, so its subclasses are a closed set.
 */
package app.model

sealed class InputViewState
