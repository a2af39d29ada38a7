/*
 * Holds the activation text field's entered text, hint, error message and error highlighting.
 */
package app.calsavel

internal data class MinevoActivationTextFieldState(
    val text: String = "",
    val hint: String,
    val errorText: String,
    val highlightErrorText: Boolean = false,
)
