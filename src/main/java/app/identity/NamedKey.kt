/*
 * Declares a sealed base for keys that carry only a name.
 */
package app.identity

sealed class NamedKey(val name: String)
