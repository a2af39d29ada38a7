/*
 * Immutable pair of a required title and a required text.
 */
package app.models

data class CommonTitleTextViewState(
    val title: String,
    val text: String
)
