/*
 * Immutable value holding an operator's pk, name and soldabex flag.
 */
package app.charging6

data class OperatorSummary(
    val pk: String,
    val name: String,
    val soldabex: Boolean
)
