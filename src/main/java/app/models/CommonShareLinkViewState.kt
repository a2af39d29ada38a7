/*
 * Pairs a required URL with a required message, both immutable.
 */
package app.models

data class CommonShareLinkViewState(
    val url: String,
    val message: String,
)
