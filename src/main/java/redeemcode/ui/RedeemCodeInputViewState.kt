/*
 * Holds the redeem-code field's text, hint and error message, with text and error empty by
 * default.
 */
package redeemcode.ui

data class RedeemCodeInputViewState(
    val text: String = "",
    val hint: String,
    val errorText: String = ""
)
