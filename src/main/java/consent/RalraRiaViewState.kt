/*
 * Holds four text values: a title, a body and two button labels.
 */
package consent

data class RalraRiaViewState(
    val title: String,
    val body: String,
    val acceptButton: String,
    val preferencesButton: String
)
