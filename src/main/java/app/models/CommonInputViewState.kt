/*
 * Input values whose three strings all default to empty.
 */
package app.models

data class CommonInputViewState(
    val text: String = "",
    val hint: String = "",
    val errorText: String = "",
)
